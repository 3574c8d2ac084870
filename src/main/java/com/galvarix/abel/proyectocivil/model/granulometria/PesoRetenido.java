/*
 * Holds one row of four doubles. Only pesoRetenido comes from the caller through the one-argument
 * constructor. PesoRetenidoInteractorImpl fills porcentajeRetenido, porcentajeRetenidoAcumulado
 * and porcentajeQuePasa. Until then they stay 0.0.
 */
package com.galvarix.abel.proyectocivil.model.granulometria;

public class PesoRetenido {
    double pesoRetenido, porcentajeRetenido, porcentajeRetenidoAcumulado, porcentajeQuePasa;

    public PesoRetenido() {

    }

    public PesoRetenido(double pesoRetenido) {
        this.pesoRetenido = pesoRetenido;
    }

    public double getPorcentajeQuePasa() {
        return porcentajeQuePasa;
    }

    public void setPorcentajeQuePasa(double porcentajeQuePasa) {
        this.porcentajeQuePasa = porcentajeQuePasa;
    }

    public double getPesoRetenido() {
        return pesoRetenido;
    }

    public void setPesoRetenido(double pesoRetenido) {
        this.pesoRetenido = pesoRetenido;
    }

    public double getPorcentajeRetenido() {
        return porcentajeRetenido;
    }

    public void setPorcentajeRetenido(double porcentajeRetenido) {
        this.porcentajeRetenido = porcentajeRetenido;
    }

    public double getPorcentajeRetenidoAcumulado() {
        return porcentajeRetenidoAcumulado;
    }

    public void setPorcentajeRetenidoAcumulado(double porcentajeRetenidoAcumulado) {
        this.porcentajeRetenidoAcumulado = porcentajeRetenidoAcumulado;
    }
}
