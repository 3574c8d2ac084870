/*
 * Holds one sieve's retained weight with its passing, retained and cumulative retained
 * percentages; only the weight has a constructor.
 */
package com.galvarix.abel.proyectocivil.model.granulometria_grueso

class PesoRetenidoGrueso {
    var porcentajeQuePasa : Double = 0.0
    var porcentajeRetenido : Double = 0.0
    var porcentajeRetenidoAcumulado : Double = 0.0
    var pesoRetenido : Double = 0.0

    constructor()
    constructor(pesoRetenido: Double){
        this.pesoRetenido = pesoRetenido
    }
}
