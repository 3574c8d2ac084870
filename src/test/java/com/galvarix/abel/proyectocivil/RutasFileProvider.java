package com.galvarix.abel.proyectocivil;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the folders it resolved on first use in a static cache, which outlives the
 * external-storage folder that Robolectric makes anew for each test; tests that open a PDF clear
 * it first.
 */
public final class RutasFileProvider {

    public static void olvidar() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
