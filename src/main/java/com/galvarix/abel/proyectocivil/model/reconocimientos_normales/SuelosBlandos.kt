/*
 * Derives transverse soundings from longitud, longitudinal soundings from base (2 up to 30, 3
 * above, 0 if negative), and uses anchoZonaApoyo as minimum depth.
 */
package com.galvarix.abel.proyectocivil.model.reconocimientos_normales

import kotlin.math.roundToInt

class SuelosBlandos {
    var base = 0.0
    var sondeoTransversales = 0.0
    var sondeosLongitudinales = 0.0
    var anchoZonaApoyo = 0.0
    var profundidadMinima = 0.0
    var longitud = 0.0

    /**
     * Rounds to nearest, so 120 gives 2.4, rounded to 2.
     */
    val sondTransversales : Int get() = (this.longitud / 50).roundToInt()
    val sondLongitudinales : Int get(){

        if(this.base >=0 && this.base <=30){
            return 2
        }
        else if(this.base > 30){
            return 3
        }
        return 0
    }

    val profMinima : Double get() = anchoZonaApoyo
}
