package com.galvarix.abel.proyectocivil.model.contenido_humedad;

import com.galvarix.abel.proyectocivil.presenter.contenido_humedad.ContenidoHumedadPresenter;
import com.galvarix.abel.proyectocivil.presenter.contenido_humedad.ContenidoHumedadPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class ContenidoHumedadInteractorImpl implements ContenidoHumedadInteractor {

    ContenidoHumedadPresenter contenidoHumedadPresenter;
    /**
     * Static, so every interactor instance shares these samples until reiniciarDatos clears them.
     */
    public static List<ContenidoHumedad> contenidoHumedads = new ArrayList<>();

    public ContenidoHumedadInteractorImpl(ContenidoHumedadPresenterImpl contenidHumedadPresenter) {
        this.contenidoHumedadPresenter = contenidHumedadPresenter;
    }

    @Override
    public void agregarDatos(ContenidoHumedad humedad, int indice) {
        // The check is by id, but add and set take indice as a list position. That only lines up
        // while ids equal positions. An add beyond the list size throws IndexOutOfBoundsException.
        if (!exiteIndice(indice)) {
            contenidoHumedads.add(indice, humedad);
        }else{
            contenidoHumedads.set(indice,humedad);
        }
        mostrarDatos(humedad);
    }

    @Override    public void mostrarDatos(ContenidoHumedad humedad) {
        contenidoHumedadPresenter.mostrarDatos(humedad);
    }

    @Override
    public void calcularPromedio() {
        // Needs at least two samples. Only the first two are averaged; any more are ignored.
        double promedio = (contenidoHumedads.get(0).getPorcentajeHumedad() + contenidoHumedads.get(1).getPorcentajeHumedad()) / 2;
        contenidoHumedadPresenter.mostrarPromedio(promedio);
    }

    @Override
    public void cargarDatos(int indice) {
        // An unknown id shows nothing.
        if (exiteIndice(indice)){
            contenidoHumedadPresenter.mostrarDatosCampos(contenidoHumedads.get(indice));
        }
    }

    @Override
    public void reiniciarDatos() {
        contenidoHumedads.clear();
        // After clearing, an all-zero sample is shown so the fields read as reset.
        ContenidoHumedad humedad = new ContenidoHumedad(0,0.0,0.0,0.0,0.0,0.0,0.0);
        contenidoHumedadPresenter.mostrarDatos(humedad);
    }

    private boolean exiteIndice(int indice){
        for (int i = 0; i < contenidoHumedads.size(); i++) {
            if (contenidoHumedads.get(i).getId() == indice){
                return true;
            }
        }
        return false;
    }
}
