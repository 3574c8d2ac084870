/*
 * Declares no methods; ConoArenaRepositoryImpl implements it while holding only a presenter.
 */
package com.galvarix.abel.proyectocivil.model.cono_arena;

public interface ConoArenaRepository {

}
