package com.galvarix.abel.proyectocivil.data.repository.Supervicion

/**
 * All fields are mutable; id defaults to 0 when not supplied.
 */
data class Supervicion(
        var id: Int = 0,
        var nombreEnsayo: String,
        var totalEnsayos: Int,
        var ensayosRealizados: Int,
        var logo: Int,
        var color: String
)
