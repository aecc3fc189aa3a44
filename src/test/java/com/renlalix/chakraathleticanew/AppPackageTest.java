/*
 * Checks the app's packaged resources under Robolectric. Every generated id in R must map back to
 * its own package-qualified name and load as its kind. The manifest must give the application its
 * label, icon and theme, and both themes must set platform attributes to the app's own resources.
 * All tests share one application context from the Robolectric runtime.
 */
package com.renlalix.chakraathleticanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPackageTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdOfRNamesItsResourceAndLoadsAsItsType() throws Exception {
    Resources resources = app.getResources();
    // Walks each nested class of R by reflection, such as R.string, so a new resource kind with no
    // case below fails at the default branch instead of going unchecked.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        // R fields are static, so the field is read with a null receiver.
        int id = field.getInt(null);
        // Style names use dots while their R fields use underscores, so Theme_App_SplashScreen is
        // mapped back to Theme.App.SplashScreen before the names are compared.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(app.getPackageName() + ":" + typeName + "/" + name, resources.getResourceName(id));
        switch (typeName) {
          // Colour and integer loads only have to not throw, because their values are not
          // compared.
          case "color": resources.getColor(id, null); break;
          case "integer": resources.getInteger(id); break;
          case "string": assertNotNull(resources.getString(id)); break;
          case "drawable": case "mipmap": assertNotNull(resources.getDrawable(id, null)); break;
          // Opening the stream proves the raw file is packaged, and closing it releases the
          // handle.
          case "raw": resources.openRawResource(id).close(); break;
          case "style": new ContextThemeWrapper(app, id).getTheme(); break;
          default: fail("no check for resources of type " + typeName);
        }
      }
    }
  }

  @Test
  public void manifestGivesTheAppItsNameIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(info));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  /**
   * Passing false stops reference resolution, so value.data holds the resource id the theme names
   * rather than the value behind it.
   */
  private void assertThemeSets(int theme, int attr, int id) {
    TypedValue value = new TypedValue();
    assertTrue(new ContextThemeWrapper(app, theme).getTheme().resolveAttribute(attr, value, false));
    assertEquals(id, value.data);
  }

  @Test
  public void themesSetTheirAttributesToRsResources() {
    for (int theme : new int[] {R.style.AppTheme, R.style.Theme_App_SplashScreen}) {
      assertThemeSets(theme, android.R.attr.colorPrimary, R.color.colorPrimary);
      assertThemeSets(theme, android.R.attr.colorPrimaryDark, R.color.colorPrimaryDark);
      assertThemeSets(theme, android.R.attr.editTextStyle, R.style.ResetEditText);
      assertThemeSets(theme, android.R.attr.editTextBackground, R.drawable.rn_edit_text_material);
    }
    int splash = R.style.Theme_App_SplashScreen;
    assertThemeSets(splash, android.R.attr.windowSplashScreenBackground, R.color.splashscreen_background);
    assertThemeSets(splash, android.R.attr.windowSplashScreenAnimatedIcon, R.drawable.splashscreen_logo);
  }

  @Test
  public void launcherIconIsAnAdaptiveIconWithItsLayers() {
    AdaptiveIconDrawable icon = (AdaptiveIconDrawable) app.getDrawable(R.mipmap.ic_launcher);
    // The cast requires the background layer to be a plain colour, and that colour must equal
    // iconBackground.
    assertEquals(app.getColor(R.color.iconBackground), ((ColorDrawable) icon.getBackground()).getColor());
    assertNotNull(icon.getForeground());
  }
}
