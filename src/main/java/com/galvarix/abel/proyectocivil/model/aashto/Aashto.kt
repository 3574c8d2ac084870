/*
 * Holds the percentages passing sieves 10, 40 and 200 plus the liquid limit, plastic limit and
 * plastic index, and derives from them the plastic index, a group index and a set of soil labels.
 * The group index recomputes the plastic index from the limits, but clasificacion reads the stored
 * indice_plastico field, so that field must be filled (the interactor's obtenerDatos does it)
 * before classifying.
 */
package com.galvarix.abel.proyectocivil.model.aashto

data class Aashto (
        var malla_10:Double = 0.0,
        var malla_40:Double = 0.0,
        var malla_200:Double = 0.0,
        var limite_liquido:Double = 0.0,
        var limite_plastico:Double = 0.0,
        var indice_plastico:Double = 0.0
) {

    /**
     * Returns liquid minus plastic limit, or 0 when the liquid limit is exactly 0, e.g. 45 and 25
     * give 20.
     */
    fun obtenerIndicePlastico(): Double{
        if (limite_liquido != 0.0){
            return limite_liquido - limite_plastico
        }
        return 0.0
    }

    /**
     * Returns 0.2a + 0.005ac + 0.01bd, where each of a, b, c and d is a difference clamped as
     * below. Example: malla_200 = 50, LL = 45, PL = 25 gives a = 15, b = 35, c = 5, d = 10, so 3.0
     * + 0.375 + 3.5 = 6.875. A liquid limit of 0 returns 0.
     */
    fun indiceDeGrupo(): Double{
        if (!limite_liquido.equals(0.0)){
            val parte_a = malla_200-35.0
            // A difference below 1 becomes 0 (so 0.5 drops to 0), one from 1 up to the cap is
            // kept, and one at or above the cap (40 here and for parte_b, 20 for c and d) becomes
            // the cap.
            val parte_a_real = if (parte_a>= 1 && parte_a< 40) {
                malla_200-35
            } else{
                if (parte_a< 1) 0.0 else 40.0
            }

            val parte_b = malla_200-15.0

            val parte_b_real = if (parte_b>= 1 && parte_b< 40) {
                malla_200-15.0
            } else{
                if (parte_b< 1) 0.0 else 40.0
            }

            val parte_c = limite_liquido-40.0
            val parte_c_real = if (parte_c>= 1 && parte_c< 20) {
                limite_liquido-40.0
            } else{
                if (parte_c< 1) 0.0 else 20.0
            }


            val parte_d = obtenerIndicePlastico()-10.0

            val parte_d_real = if (parte_d >= 1 && parte_d < 20) {
                obtenerIndicePlastico() - 10.0
            } else {
                if (parte_d < 1) 0.0 else 20.0
            }


            val resultado_a = parte_a_real*0.2
            val resultado_b = parte_a_real*0.005*parte_c_real
            val resultado_c = parte_b_real* 0.01 * parte_d_real

            return resultado_a + resultado_b + resultado_c
        }
        return 0.0
    }


    /**
     * Each test is an independent if, so every matching label is appended in order with no
     * separator; for instance, a soil meeting A-1-a also meets A-1-b. The result is empty when
     * nothing matches, e.g. malla_200 = 35.5 fits neither the ≤35 nor the ≥36 tests.
     */
    fun clasificacion(): String{

        var clasificacion = ""

        if (malla_10>=0 && malla_10<=50 &&  malla_40>=0 && malla_40<=30 && malla_200>=0 && malla_200<=15 && limite_liquido>=0 && indice_plastico>=0 && indice_plastico<=6){
            // Suelos A-1-a
            clasificacion += "Suelo A-1-a"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_40<=50 && malla_200>=0 && malla_200<=25 && limite_liquido>=0 && indice_plastico>=0 && indice_plastico<=6){
            // Suelos A-1-b
            clasificacion += "Suelo A-1-b"
        }

        // The plastic index must be exactly 0.0 for this label.
        if ( malla_10>=0 && malla_40>=51 && malla_200>=0 && malla_200<=10 && limite_liquido>=0 && indice_plastico==0.0){
            // Suelo A-3
            clasificacion += "Suelo A-3"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=0 && malla_200<=35 && limite_liquido>=0 && limite_liquido<=40 && indice_plastico>=0 && indice_plastico<=10){
            // Suelo A-2-4
            clasificacion += "Suelo A-2-4"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=0 && malla_200<=35 && limite_liquido>=41 && indice_plastico>=0 && indice_plastico<=10){
            // Suelo A-2-5
            clasificacion += "Suelo A-2-5"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=0 && malla_200<=35 && limite_liquido>=0 && limite_liquido<=40 && indice_plastico>=11){
            // Suelo A-2-6
            clasificacion += "Suelo A-2-6"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=0 && malla_200<=35 && limite_liquido>=41 && indice_plastico>=11){
            // Suelo A-2-7
            clasificacion += "Suelo A-2-7"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=36 && limite_liquido>=0 && limite_liquido<=40 && indice_plastico>=0 && indice_plastico<=10){
            // Suelo A-4
            clasificacion += "Suelo A-4"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=36 && limite_liquido>=41 && indice_plastico>=0 && indice_plastico<=10){
            // Suelo A-5
            clasificacion += "Suelo A-5"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=36 && limite_liquido>=0 && limite_liquido<=40 && indice_plastico>=11){
            // Suelo A-6
            clasificacion += "Suelo A-6"
        }

        if ( malla_10>=0 && malla_40>=0 && malla_200>=36 && limite_liquido>=41 && indice_plastico>=11){
            // Suelo A-7
            clasificacion += "Suelo A-7"
        }

        return clasificacion

    }

}
