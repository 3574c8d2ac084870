/*
 * Callback CbrHoraAdapter invokes when a Cbr card is tapped, with its position.
 */
package com.galvarix.abel.proyectocivil.view.cbr

import com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr

interface CbrHoraListener {
    fun onCbrGolpesClicked(cbrHora: Cbr, position: Int)
}
