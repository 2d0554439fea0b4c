/*
 * Robolectric tests that check the generated resource ids against the packaged resources, the
 * application's manifest entries and a styleable attribute lookup.
 */
package com.brimetro.piano.lacasadepapel;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources res = context.getResources();
    for (Class<?> type : R.class.getClasses()) {
      // Styleable fields hold int arrays and array indexes, not resource ids, so getInt would
      // throw on the arrays and the indexes would not resolve.
      if (type == R.styleable.class) continue;
      for (Field f : type.getFields()) {
        // The fields are static, so null is passed as the instance.
        int id = f.getInt(null);
        // Dots in entry names become underscores in field names, so an entry a.b must match field
        // a_b.
        assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void applicationUsesR() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("Piano", info.loadLabel(context.getPackageManager()));
    // Passes only if the manifest's icon resolves to this same generated id.
    assertEquals(R.drawable.app_icon, info.icon);
    assertEquals(R.drawable.app_banner, info.banner);
    assertEquals(R.style.UnityThemeSelector, info.theme);
  }

  @Test
  public void adAttributesReadThroughStyleable() {
    // AdsAttrs_adSize and AdsAttrs_adUnitId are indexes into the AdsAttrs array, not resource ids.
    TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
        .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
    assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
    assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
  }
}
