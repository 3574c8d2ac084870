/*
 * Shows Supervicion items in a RecyclerView, one item_supervision row each, and forwards row taps
 * to the SupervisionListener given at construction. updateData replaces the whole backing list and
 * redraws every row. onBindViewHolder fills the logo tinted with the item's color, the title and
 * the done and total counts, and sets a new click listener on each bind.
 */
package com.galvarix.abel.proyectocivil.model.reconocimientos_normales

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.data.repository.Supervicion.Supervicion

class SupervisionAdapter (var supervisionListener: SupervisionListener ) : RecyclerView.Adapter<SupervisionAdapter.ViewHolder>(){

    /**
     * Backing list for every row. Change it through updateData so the view is notified.
     */
    var listSupervisiones = ArrayList<Supervicion>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_supervision,parent,false))
    }

    override fun getItemCount(): Int {
        return listSupervisiones.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val supervision  = listSupervisiones[position]

        // color must be a string Color.parseColor accepts, such as #RRGGBB, or parsing throws.
        holder.ivSupervisionLogo.setImageResource(supervision.logo)
        holder.ivSupervisionLogo.backgroundTintList = ColorStateList.valueOf(Color.parseColor(supervision.color))

        holder.tvSupervicionTitulo.text = supervision.nombreEnsayo


        holder.tvSupervicionRealizado.text = "Realizado : ${ supervision.ensayosRealizados}"
        holder.tvSupervicionTotal.text = "Total : ${ supervision.totalEnsayos}"

        // The lambda captures this bind's item and position and passes both to the listener.
        holder.itemView.setOnClickListener {

            supervisionListener.onSupervicionClicked(supervision ,position )
        }



    }


    /**
     * Finds the four row views once per inflated row, so later binds reuse them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val ivSupervisionLogo = itemView.findViewById<ImageView>(R.id.ivSupervisionLogo)
        val tvSupervicionTitulo = itemView.findViewById<TextView>(R.id.tvSupervicionTitulo)
        val tvSupervicionRealizado = itemView.findViewById<TextView>(R.id.tvSupervicionRealizado)
        val tvSupervicionTotal = itemView.findViewById<TextView>(R.id.tvSupervicionTotal)
    }


    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list show
     * only after another call. An empty list clears every row.
     */
    fun updateData( data : List<Supervicion> ){
        this.listSupervisiones.clear()
        this.listSupervisiones.addAll(data)
        this.notifyDataSetChanged()
    }
}
