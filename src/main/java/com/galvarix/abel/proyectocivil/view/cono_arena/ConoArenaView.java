/*
 * Declares reading the form into a ConoArena and displaying its results.
 */
package com.galvarix.abel.proyectocivil.view.cono_arena;

import com.galvarix.abel.proyectocivil.model.cono_arena.ConoArena;

public interface ConoArenaView {

    ConoArena obtenerCampos();
    void mostrarResultado(ConoArena conoArena);
}
