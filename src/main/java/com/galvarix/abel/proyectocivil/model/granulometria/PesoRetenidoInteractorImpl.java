/*
 * Computes three percentages over the first five PesoRetenido rows and hands the list to the
 * presenter. agregarDatos triggers a fixed chain: retained percent from the total weight, then
 * running sum, then 100 minus that sum. Example with total 500 and weights 50 and 100: retained 10
 * and 20, accumulated 10 and 30, passing 90 and 70.
 */
package com.galvarix.abel.proyectocivil.model.granulometria;

import com.galvarix.abel.proyectocivil.presenter.granulometria.PesoRetenidoPresenter;
import com.galvarix.abel.proyectocivil.presenter.granulometria.PesoRetenidoPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class PesoRetenidoInteractorImpl implements PesoRetenidoInteractor {

    PesoRetenidoPresenter pesoRetenidoPresenter;
    /**
     * Static and shared across instances; agregarDatos points it at the caller's own list instead
     * of filling it.
     */
    static List<PesoRetenido> pesoRetenidos = new ArrayList<>();

    public PesoRetenidoInteractorImpl(PesoRetenidoPresenterImpl pesoRetenidoPresenter) {
        this.pesoRetenidoPresenter = pesoRetenidoPresenter;
    }

    @Override
    public void agregarDatos(List<PesoRetenido> pesoRetenidos, double pesoMuestraTotal) {
        PesoRetenidoInteractorImpl.pesoRetenidos = pesoRetenidos;
        calcularPorcentajeRetenido(pesoMuestraTotal);
    }

    @Override
    public void calcularPorcentajeRetenido(double pesoMuestraTotal) {
        // Fixed bound of five: a list shorter than five throws IndexOutOfBoundsException, and rows
        // past the fifth are left untouched. A total of zero gives Infinity or NaN.
        for (int i = 0; i < 5; i++) {
            pesoRetenidos.get(i).setPorcentajeRetenido(pesoRetenidos.get(i).getPesoRetenido() * 100 / pesoMuestraTotal);
        }
        calcularPorcentajeRetenidoAcumulado();
    }

    @Override
    public void calcularPorcentajeRetenidoAcumulado() {
        for (int i = 0; i < 5; i++) {
            if(i == 0){
                pesoRetenidos.get(i).setPorcentajeRetenidoAcumulado(pesoRetenidos.get(i).getPorcentajeRetenido());
            }else{
                // Row i needs row i-1 already summed, so the loop order is required.
                pesoRetenidos.get(i).setPorcentajeRetenidoAcumulado(pesoRetenidos.get(i).getPorcentajeRetenido() + pesoRetenidos.get(i - 1).getPorcentajeRetenidoAcumulado());
            }
        }
        calcularPorcentajeQuePasa();
    }

    @Override
    public void calcularPorcentajeQuePasa() {
        for (int i = 0; i < 5; i++) {
            pesoRetenidos.get(i).setPorcentajeQuePasa(100 - pesoRetenidos.get(i).getPorcentajeRetenidoAcumulado());
        }
        pesoRetenidoPresenter.mostrarPorcentajeQuePasa(pesoRetenidos);
    }

    @Override
    public void mensajeAlertDialog(int posicion) {
        // Reads the stored list, so posicion must index a row that the chain has already computed.
        pesoRetenidoPresenter.mostrarAlertDialog(pesoRetenidos.get(posicion).getPorcentajeQuePasa());
    }

    @Override
    public void limpiarDatos() {
        // Clears the list the caller passed in, since the field refers to that same object.
        pesoRetenidos.clear();
    }
}
