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
        // The lookup compares ids, but add and set take indice as a list position. ArrayList.add
        // throws IndexOutOfBoundsException if indice exceeds the current size.
        if (!exiteIndice(indice)) {
            limitePlasticos.add(indice, limitePlastico);
        } else {
            limitePlasticos.set(indice, limitePlastico);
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
        // Only entries 0 and 1 are used. With fewer than two stored, get throws
        // IndexOutOfBoundsException.
        double promedio = (limitePlasticos.get(0).getPorcentajeLimitePlastico() + limitePlasticos.get(1).getPorcentajeLimitePlastico()) / 2d;
        limitePlasticoPresenter.mostrarPromedio(promedio);
    }

    @Override
    public void cargarDatos(int indice) {
        if (exiteIndice(indice)) {
            limitePlasticoPresenter.mostrarDatosCampos(limitePlasticos.get(indice));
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
     * A linear scan by id. Duplicate ids match the first one found.
     */
    private boolean exiteIndice(int indice) {
        for (int i = 0; i < limitePlasticos.size(); i++) {
            if (limitePlasticos.get(i).getId() == indice) {
                return true;
            }
        }
        return false;
    }
}
