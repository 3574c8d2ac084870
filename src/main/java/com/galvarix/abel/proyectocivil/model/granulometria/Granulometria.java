/*
 * Holds five plain doubles with getters and setters. No field is derived from another;
 * pesoMuestraSeca, for instance, is whatever the caller sets, not pesoTaraMasMuestraSeca minus
 * pesoTara. GranulometriaInteractorImpl keeps the last stored instance in a static field, so it
 * can be shown again later.
 */
package com.galvarix.abel.proyectocivil.model.granulometria;

public class Granulometria {
    double pesoTara, pesoTaraMasMuestraSeca, pesoMuestraSeca, lavado, pesoMuestraTotal;

    public double getPesoTara() {
        return pesoTara;
    }

    public void setPesoTara(double pesoTara) {
        this.pesoTara = pesoTara;
    }

    public double getPesoTaraMasMuestraSeca() {
        return pesoTaraMasMuestraSeca;
    }

    public void setPesoTaraMasMuestraSeca(double pesoTaraMasMuestraSeca) {
        this.pesoTaraMasMuestraSeca = pesoTaraMasMuestraSeca;
    }

    public double getPesoMuestraSeca() {
        return pesoMuestraSeca;
    }

    public void setPesoMuestraSeca(double pesoMuestraSeca) {
        this.pesoMuestraSeca = pesoMuestraSeca;
    }

    public double getLavado() {
        return lavado;
    }

    public void setLavado(double lavado) {
        this.lavado = lavado;
    }

    public double getPesoMuestraTotal() {
        return pesoMuestraTotal;
    }

    public void setPesoMuestraTotal(double pesoMuestraTotal) {
        this.pesoMuestraTotal = pesoMuestraTotal;
    }
}
