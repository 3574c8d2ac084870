/*
 * Keeps the ConoArenaPresenterImpl given to its constructor, stored under the ConoArenaPresenter
 * interface type. It makes no calls on it and defines no other behaviour.
 */
package com.galvarix.abel.proyectocivil.model.cono_arena;

import com.galvarix.abel.proyectocivil.presenter.cono_arena.ConoArenaPresenter;
import com.galvarix.abel.proyectocivil.presenter.cono_arena.ConoArenaPresenterImpl;

public class ConoArenaRepositoryImpl implements ConoArenaRepository {

    ConoArenaPresenter conoArenaPresenter;

    public ConoArenaRepositoryImpl(ConoArenaPresenterImpl conoArenaPresenterImpl) {
        conoArenaPresenter = conoArenaPresenterImpl;
    }
}
