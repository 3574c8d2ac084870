/*
 * Static helpers callable from Java: rounding a double to a number of decimals, saving and reading
 * strings in the private "civil_labs" preferences file, formatting the current time as text, and
 * checking the write-external-storage permission. The two preference methods open the same file,
 * so a value saved under a key is read back by that key.
 */
package com.galvarix.abel.proyectocivil

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar

class Utils{
    companion object {
        private var PERMISSION_WRITE_EXTERNAL_MEMORY = 1

        @JvmStatic fun Redondear(numero: Double, digitos: Int): Double {
            // Scale factor 10^digitos; for 3.14159 with 2 digits, cifras is 100, rint(314.159) is
            // 314, giving 3.14.
            val cifras = Math.pow(10.0, digitos.toDouble()).toInt().toDouble()
            return Math.rint(numero * cifras) / cifras
        }
        @JvmStatic fun saveStringInSharePreferences(context: Context, key: String?, dato: String?) {
            val preferences = context.getSharedPreferences("civil_labs", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString(key, dato)
            editor.apply()
        }
        @JvmStatic fun LoadStringOfSharePreferences(context: Context, key: String?, defecto: String?): String? {
            return context.getSharedPreferences("civil_labs", Context.MODE_PRIVATE).getString(key, defecto)
        }

        /**
         * Función para obtener la fecha actual
         */
        @JvmStatic fun obtenerFechaActual(): String {
            val calendario = Calendar.getInstance()
            val formato = SimpleDateFormat("dd-MM-yyyy   HH:mm:ss")
            return formato.format(calendario.time)
        }

        @JvmStatic fun hasPermission(context: Context): Boolean {
            return if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity or the cast throws; false is returned at once,
                // and the user's answer arrives later in that activity's permission callback under
                // this request code.
                ActivityCompat.requestPermissions(context as Activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), PERMISSION_WRITE_EXTERNAL_MEMORY)
                false
            } else true
        }

    }
}
