/*
 * Callback for a tapped SupervisionAdapter row, given its item and position.
 */
package com.galvarix.abel.proyectocivil.model.reconocimientos_normales

import com.galvarix.abel.proyectocivil.data.repository.Supervicion.Supervicion

interface SupervisionListener {

    fun    onSupervicionClicked(supervicion: Supervicion , position : Int)

}
