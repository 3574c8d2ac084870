/*
 * Starts the calculation in LimiteLiquidoInteractorImpl, which holds this presenter and reports
 * back through mostrarLimiteLiquido, mostrarGrafico and mostrarMensajeError. Each of those three
 * forwards its arguments unchanged to the view.
 */
package com.galvarix.abel.proyectocivil.presenter.limite_liquido;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.galvarix.abel.proyectocivil.model.limite_liquido.LimiteLiquidoInteractor;
import com.galvarix.abel.proyectocivil.model.limite_liquido.LimiteLiquidoInteractorImpl;
import com.galvarix.abel.proyectocivil.view.limite_liquido.LimiteLiquidoView;

public class LimiteLiquidoPresenterImpl implements LimiteLiquidoPresenter {

    /**
     * Created in the field initializer, before the constructor sets the view, so a callback made
     * during the interactor's construction would see a null view.
     */
    private LimiteLiquidoInteractor limiteLiquidoInteractor = new LimiteLiquidoInteractorImpl(this);
    private LimiteLiquidoView limiteLiquidoView;

    public LimiteLiquidoPresenterImpl(LimiteLiquidoView limiteLiquidoView) {
        this.limiteLiquidoView = limiteLiquidoView;
    }

    @Override
    public void calcularLimiteLiquido() {
        // The result is not returned here; it arrives only through the presenter's display
        // callbacks.
        limiteLiquidoInteractor.mostrarCalculoLimiteLiquido();
    }

    @Override
    public void mostrarLimiteLiquido(double limiteLiquido) {
        limiteLiquidoView.mostrarLimiteLiquido(limiteLiquido);
    }

    @Override
    public void mostrarGrafico(LineGraphSeries<DataPoint> serie1, LineGraphSeries<DataPoint> serie2, LineGraphSeries<DataPoint> serie3, LineGraphSeries<DataPoint> serie4) {
        // The four series are passed on in the same order they arrive.
        limiteLiquidoView.mostrarGrafico(serie1,serie2,serie3,serie4);
    }

    @Override
    public void mostrarMensajeError(String mensajeError) {
        limiteLiquidoView.mostrarMensajeError(mensajeError);
    }
}
