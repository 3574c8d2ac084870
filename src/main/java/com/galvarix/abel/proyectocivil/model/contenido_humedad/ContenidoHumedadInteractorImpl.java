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

    public ContenidoHumedadInteractorImpl(ContenidoHumedadPresenterImpl contenidoHumedadPresenter) {
        this.contenidoHumedadPresenter = contenidoHumedadPresenter;
    }

    @Override
    public void agregarDatos(ContenidoHumedad humedad, int indice) {
        // A new id is appended; a stored id is replaced where it sits.
        int posicion = buscarIndice(indice);
        if (posicion < 0) {
            contenidoHumedads.add(humedad);
        }else{
            contenidoHumedads.set(posicion,humedad);
        }
        mostrarDatos(humedad);
    }

    @Override    public void mostrarDatos(ContenidoHumedad humedad) {
        contenidoHumedadPresenter.mostrarDatos(humedad);
    }

    @Override
    public void calcularPromedio() {
        // Needs at least two samples, else the fill-fields message is shown. Only the first two are
        // averaged; any more are ignored.
        if (contenidoHumedads.size() < 2) {
            contenidoHumedadPresenter.mensajeLlenarDatos();
            return;
        }
        double promedio = (contenidoHumedads.get(0).getPorcentajeHumedad() + contenidoHumedads.get(1).getPorcentajeHumedad()) / 2;
        contenidoHumedadPresenter.mostrarPromedio(promedio);
    }

    @Override
    public void cargarDatos(int indice) {
        // An unknown id shows nothing.
        int posicion = buscarIndice(indice);
        if (posicion >= 0){
            contenidoHumedadPresenter.mostrarDatosCampos(contenidoHumedads.get(posicion));
        }
    }

    @Override
    public void reiniciarDatos() {
        contenidoHumedads.clear();
        // After clearing, an all-zero sample is shown so the fields read as reset.
        ContenidoHumedad humedad = new ContenidoHumedad(0,0.0,0.0,0.0,0.0,0.0,0.0);
        contenidoHumedadPresenter.mostrarDatos(humedad);
    }

    /**
     * The list position of the sample with this id, or -1 when none is stored.
     */
    private int buscarIndice(int indice){
        for (int i = 0; i < contenidoHumedads.size(); i++) {
            if (contenidoHumedads.get(i).getId() == indice){
                return i;
            }
        }
        return -1;
    }
}
