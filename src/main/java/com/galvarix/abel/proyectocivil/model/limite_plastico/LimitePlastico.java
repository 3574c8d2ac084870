/*
 * Holds one trial's weights, its percentage and an id, in mutable fields with no checks and
 * nothing derived. LimitePlasticoInteractorImpl keeps these in a shared static list, finds them by
 * id and averages the percentage of the first two.
 */
package com.galvarix.abel.proyectocivil.model.limite_plastico;

public class LimitePlastico {
    /**
     * The lookup key: storing an object whose id is already present replaces that entry, and with
     * duplicates the first match wins.
     */
    int id;
    /**
     * The fields have no access modifier, so other classes in this package can change them without
     * the setters.
     */
    double pesoTara;
    double pesoTaraMasSueloHumedo;
    double pesoSueloHumedo;
    double pesoTaraMasSueloSeco;
    double pesoSueloSeco;
    /**
     * The average reads only this field.
     */
    double porcentajeLimitePlastico;

    /**
     * Unlike LimiteLiquido, the id comes through the constructor; a reset shows an all-zero
     * instance built here.
     */
    public LimitePlastico(int id, double pesoTara, double pesoTaraMasSueloHumedo, double pesoSueloHumedo, double pesoTaraMasSueloSeco, double pesoSueloSeco, double porcentajeLimitePlastico) {
        this.id = id;
        this.pesoTara = pesoTara;
        this.pesoTaraMasSueloHumedo = pesoTaraMasSueloHumedo;
        this.pesoSueloHumedo = pesoSueloHumedo;
        this.pesoTaraMasSueloSeco = pesoTaraMasSueloSeco;
        this.pesoSueloSeco = pesoSueloSeco;
        this.porcentajeLimitePlastico = porcentajeLimitePlastico;
    }

    /**
     * Leaves every field at 0, so its id matches a stored entry with id 0.
     */
    public LimitePlastico() {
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

    public double getPorcentajeLimitePlastico() {
        return porcentajeLimitePlastico;
    }

    public void setPorcentajeLimitePlastico(double porcentajeLimitePlastico) {
        this.porcentajeLimitePlastico = porcentajeLimitePlastico;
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
}
