/*
 * Derives embankment support sounding counts from longitud (transverse) and
 * alturaMaximaTerraplenes (longitudinal), and returns anchoZonaApoyo as minimum depth; these
 * getters never write the stored fields.
 */
package com.galvarix.abel.proyectocivil.model.reconocimientos_normales

import kotlin.math.roundToInt

class ApoyoTerraplenes {
    var alturaMaximaTerraplenes = 0.0
    var sondeoTransversales = 0.0
    var sondeosLongitudinales = 0.0
    var anchoZonaApoyo = 0.0
    var profundidadMinima = 0.0

    var longitud = 0.0


    val sondTransversales : Int get(){

        if(longitud >=0 && longitud < 50){
            return 1
        }
        else if(longitud >=50 && longitud < 200){
            return 2
        }
        else if(longitud >= 200 ){
            // From 200 up, longitud / 100 rounds to nearest, so 260 gives 2.6, rounded to 3.
            return  (longitud / 100).roundToInt()
        }

        // Reached only for negative or NaN longitud.
        return 0
    }

    val profMinima : Double get() = anchoZonaApoyo

    val sondLongitudinal : Int get(){

        if(alturaMaximaTerraplenes >= 0 && alturaMaximaTerraplenes <= 10){
            return 2
        }
        else if (alturaMaximaTerraplenes > 10){
            return  3
        }

        // Reached only for negative or NaN heights.
        return  0

    }
}
