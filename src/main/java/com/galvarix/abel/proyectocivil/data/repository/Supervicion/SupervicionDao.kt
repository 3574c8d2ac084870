package com.galvarix.abel.proyectocivil.data.repository.Supervicion

interface SupervicionDao {
    fun getAll(): List<Supervicion>

    fun updateSupervicion(supervicion: Supervicion)

    /**
     * Declared non-null, so implementations cannot signal a missing id with null.
     */
    fun findSupervicionById(idSupervicion: Int): Supervicion

    fun saveSuperviones(superviciones: List<Supervicion>)

    fun delete(superviciones: List<Supervicion>)

}
