/*
 * Stores the view passed at construction and creates a ConoArenaRepositoryImpl bound to this
 * presenter, so the repository can call back into it; it adds no other behavior.
 */
package com.galvarix.abel.proyectocivil.presenter.cono_arena;

import com.galvarix.abel.proyectocivil.model.cono_arena.ConoArenaRepository;
import com.galvarix.abel.proyectocivil.model.cono_arena.ConoArenaRepositoryImpl;
import com.galvarix.abel.proyectocivil.view.cono_arena.ConoArenaView;

public class ConoArenaPresenterImpl implements ConoArenaPresenter{

    ConoArenaView conoArenaView;
    ConoArenaRepository conoArenaRepository;

    public ConoArenaPresenterImpl(ConoArenaView view){
        conoArenaView = view;
        conoArenaRepository = new ConoArenaRepositoryImpl(this);
    }

}
