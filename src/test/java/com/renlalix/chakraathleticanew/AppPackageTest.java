package com.renlalix.chakraathleticanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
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
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(app.getPackageName() + ":" + typeName + "/" + name, resources.getResourceName(id));
        switch (typeName) {
          case "color": resources.getColor(id, null); break;
          case "integer": resources.getInteger(id); break;
          case "string": assertNotNull(resources.getString(id)); break;
          case "drawable": case "mipmap": assertNotNull(resources.getDrawable(id, null)); break;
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
}
