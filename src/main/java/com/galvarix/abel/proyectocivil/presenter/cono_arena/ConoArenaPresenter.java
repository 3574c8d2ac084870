/*
 * Declares a presenter interface with no methods, which ConoArenaPresenterImpl implements.
 */
package com.galvarix.abel.proyectocivil.presenter.cono_arena;

public interface ConoArenaPresenter{

}
