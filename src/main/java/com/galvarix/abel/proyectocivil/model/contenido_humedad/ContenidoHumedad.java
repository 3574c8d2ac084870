/*
 * Holds one humidity sample as plain values, with getters and setters and no computation. Weights
 * and porcentajeHumedad are stored exactly as given, so nothing keeps them consistent with one
 * another. ContenidoHumedadInteractorImpl finds samples by getId, replacing a stored sample with
 * the same id or appending a new one. It averages the porcentajeHumedad of the first two stored
 * samples.
 */
package com.galvarix.abel.proyectocivil.model.contenido_humedad;

public class ContenidoHumedad {
    /**
     * The only key used for lookup, so two samples sharing an id replace each other.
     */
    int id;
    double pesoTara, pesoTaraMasSueloHumedo, pesoSueloHumedo, pesoTaraMasSueloSeco, pesoSueloSeco, porcentajeHumedad;
    double cantidadAgua;

    public double getCantidadAgua() {
        return cantidadAgua;
    }

    public void setCantidadAgua(double cantidadAgua) {
        this.cantidadAgua = cantidadAgua;
    }

    /**
     * Leaves every field at its default of 0 or 0.0.
     */
    public ContenidoHumedad(){

    }

    /**
     * Takes every field except cantidadAgua, which stays 0.0 until setCantidadAgua is called.
     * reiniciarDatos builds an all-zero sample through this constructor.
     */
    public ContenidoHumedad(int id,double pesoTara, double pesoTaraMasSueloHumedo, double pesoSueloHumedo, double pesoTaraMasSueloSeco, double pesoSueloSeco, double porcentajeHumedad) {
        this.id = id;
        this.pesoTara = pesoTara;
        this.pesoTaraMasSueloHumedo = pesoTaraMasSueloHumedo;
        this.pesoSueloHumedo = pesoSueloHumedo;
        this.pesoTaraMasSueloSeco = pesoTaraMasSueloSeco;
        this.pesoSueloSeco = pesoSueloSeco;
        this.porcentajeHumedad = porcentajeHumedad;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPesoTara() {
        return pesoTara;
    }

    public void setPesoTara(double pesoTara) {
        this.pesoTara = pesoTara;
    }

    public double getPesoTaraMasSueloHumedo() {
        return pesoTaraMasSueloHumedo;
    }

    public void setPesoTaraMasSueloHumedo(double pesoTaraMasSueloHumedo) {
        this.pesoTaraMasSueloHumedo = pesoTaraMasSueloHumedo;
    }

    public double getPesoSueloHumedo() {
        return pesoSueloHumedo;
    }

    public void setPesoSueloHumedo(double pesoSueloHumedo) {
        this.pesoSueloHumedo = pesoSueloHumedo;
    }

    public double getPesoTaraMasSueloSeco() {
        return pesoTaraMasSueloSeco;
    }

    public void setPesoTaraMasSueloSeco(double pesoTaraMasSueloSeco) {
        this.pesoTaraMasSueloSeco = pesoTaraMasSueloSeco;
    }

    public double getPesoSueloSeco() {
        return pesoSueloSeco;
    }

    public void setPesoSueloSeco(double pesoSueloSeco) {
        this.pesoSueloSeco = pesoSueloSeco;
    }

    public double getPorcentajeHumedad() {
        return porcentajeHumedad;
    }

    public void setPorcentajeHumedad(double porcentajeHumedad) {
        this.porcentajeHumedad = porcentajeHumedad;
    }
}
