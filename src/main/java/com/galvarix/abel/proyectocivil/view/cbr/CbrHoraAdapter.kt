/*
 * RecyclerView adapter that shows Cbr readings as one card each. Each card is labelled with its
 * hour, green when completado is true and red otherwise. A tap on a card goes to the
 * CbrHoraListener with that item and its position. The list is replaced wholesale through
 * updateData.
 */
package com.galvarix.abel.proyectocivil.view.cbr

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.galvarix.abel.proyectocivil.R
import com.galvarix.abel.proyectocivil.data.repository.Cbr.Cbr

class CbrHoraAdapter(val cbrHoraListener: CbrHoraListener): RecyclerView.Adapter<CbrHoraAdapter.ViewHolder>() {
    /**
     * The adapter owns this list; only updateData changes its contents.
     */
    val cbrHorasList: ArrayList<Cbr> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cbr, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val curCbr = cbrHorasList[position]

        holder.tvCbrHora.text = ("Hora : " + curCbr.hora)

        if(curCbr.completado) {
            holder.cvItemCbr.setBackgroundColor(Color.parseColor("#40AE9E"))
        } else {
            holder.cvItemCbr.setBackgroundColor(Color.parseColor("#DC4E41"))
        }

        // The position is captured at bind time, and the listener receives that index.
        holder.itemView.setOnClickListener {
            cbrHoraListener.onCbrGolpesClicked(curCbr, position)
        }
    }

    override fun getItemCount(): Int {
        return cbrHorasList.size
    }

    /**
     * Clears the list and copies in the new rows, then notifyDataSetChanged redraws every visible
     * card.
     */
    fun updateData(cbrHoraList : List<Cbr>) {
        this.cbrHorasList.clear()
        this.cbrHorasList.addAll(cbrHoraList)
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvCbrHora = itemView.findViewById<TextView>(R.id.tvCbrHora)
        val cvItemCbr = itemView.findViewById<CardView>(R.id.cvItemCbr)
    }

}
