/*
 * Holds a progress row for a RecyclerView; the row is inflated without being attached, and the
 * RecyclerView adds it itself.
 */
package se.ixdazo.viktklubb.core.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import se.ixdazo.viktklubb.R

class ProgressViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_adapter_progress, parent, false))
