/*
 * Shows a fixed loader layout and takes no arguments, so the factory and onCreate only keep the
 * standard fragment setup shape.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evmerex.sizebutton.R

class LoaderFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = LoaderFragment().apply {
            // The bundle stays empty, so arguments is non-null but holds nothing to read.
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loader, container, false)
    }
}
