# Prints a values/public.xml from R.java (the build writes it to target/public), so that aapt keeps R.java's ids.
BEGIN { print "<resources>" }
/ class / { type = $5 }
/ static int / {
  name = $4
  if (type == "style") gsub(/_/, ".", name)
  sub(/;/, "", $6)
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6
}
END { print "</resources>" }
