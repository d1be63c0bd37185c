/*
 * Robolectric tests that check the generated resource ids against the packaged app's resources.
 * They cover the qualified name behind every id, drawable and raw loading, the launcher's label,
 * icon and theme, the colours the two themes resolve, and the dev server host and port. All tests
 * read the same application and its Resources.
 */
package com.tallelin.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesItsResourceInThePackagedApp() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        // The id fields are static, so they are read with a null receiver.
        int id = field.getInt(null);
        // Style fields use underscores where the resource names use dots, so the field
        // Theme_App_SplashScreen must resolve to Theme.App.SplashScreen.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.tallelin.mobile:" + typeName + "/" + name, res.getResourceName(id));
        if (typeName.equals("drawable") || typeName.equals("mipmap")) {
          assertNotNull(name, res.getDrawable(id, null));
        } else if (typeName.equals("raw")) {
          // Opening and closing the stream fails the test if the raw file cannot be opened.
          res.openRawResource(id).close();
        }
      }
    }
  }

  @Test
  public void hostStartsTheAppWithItsNameIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Mobile", app.getPackageManager().getApplicationLabel(info).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void themesCarryTheirColours() {
    for (int style : new int[] {R.style.AppTheme, R.style.Theme_App_SplashScreen}) {
      Resources.Theme theme = res.newTheme();
      theme.applyStyle(style, true);
      TypedArray colors = theme.obtainStyledAttributes(new int[] {
          android.R.attr.windowBackground, android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark});
      // Indices follow the attribute array: 1 is colorPrimary and 2 is colorPrimaryDark.
      assertEquals(res.getColor(R.color.colorPrimary, null), colors.getColor(1, 0));
      assertEquals(res.getColor(R.color.colorPrimaryDark, null), colors.getColor(2, 0));
      // Only the splash theme is expected to set windowBackground, at index 0.
      if (style == R.style.Theme_App_SplashScreen) {
        assertEquals(res.getColor(R.color.splashscreen_background, null), colors.getColor(0, 0));
      }
    }
  }

  @Test
  public void devServerAddressIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
