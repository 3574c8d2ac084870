package com.galvarix.abel.proyectocivil.model.limite_plastico;

import com.galvarix.abel.proyectocivil.presenter.limite_plastico.LimitePlasticoPresenter;
import com.galvarix.abel.proyectocivil.presenter.limite_plastico.LimitePlasticoPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class LimitePlasticoInteractorImpl implements LimitePlasticoInteractor {
    public static List<LimitePlastico> limitePlasticos = new ArrayList<>();
    LimitePlasticoPresenter limitePlasticoPresenter;

    public LimitePlasticoInteractorImpl(LimitePlasticoPresenterImpl limitePlasticoPresenter) {
        this.limitePlasticoPresenter = limitePlasticoPresenter;
    }

    @Override
    public void agregarDatos(LimitePlastico limitePlastico, int indice) {
        // A new id is appended; a stored id is replaced where it sits.
        int posicion = buscarIndice(indice);
        if (posicion < 0) {
            limitePlasticos.add(limitePlastico);
        } else {
            limitePlasticos.set(posicion, limitePlastico);
        }
        mostrarDatos(limitePlastico);
    }


    @Override
    public void mostrarDatos(LimitePlastico limitePlastico) {
        limitePlasticoPresenter.mostrarDatos(limitePlastico);
    }

    //Calcular porcentaje del límite plástico promedio
    @Override
    public void calcularPromedio() {
        // Only entries 0 and 1 are used. With fewer than two stored, the fill-fields message is
        // shown instead.
        if (limitePlasticos.size() < 2) {
            limitePlasticoPresenter.mensajeLlenarDatos();
            return;
        }
        double promedio = (limitePlasticos.get(0).getPorcentajeLimitePlastico() + limitePlasticos.get(1).getPorcentajeLimitePlastico()) / 2d;
        limitePlasticoPresenter.mostrarPromedio(promedio);
    }

    @Override
    public void cargarDatos(int indice) {
        int posicion = buscarIndice(indice);
        if (posicion >= 0) {
            limitePlasticoPresenter.mostrarDatosCampos(limitePlasticos.get(posicion));
        }
    }

    @Override
    public void reiniciarDatos() {
        limitePlasticos.clear();
        // After clearing, the presenter receives an entry with every value zero.
        LimitePlastico limitePlastico = new LimitePlastico(0, 0d, 0d, 0d, 0d, 0d, 0d);
        limitePlasticoPresenter.mostrarDatos(limitePlastico);
    }

    /**
     * A linear scan by id, giving the list position or -1. Duplicate ids match the first one found.
     */
    private int buscarIndice(int indice) {
        for (int i = 0; i < limitePlasticos.size(); i++) {
            if (limitePlasticos.get(i).getId() == indice) {
                return i;
            }
        }
        return -1;
    }
}
