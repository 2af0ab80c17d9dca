/*
 * Shows an error message with a button that sends the user back to the start. newInstance sets the
 * message as a string argument, onCreate reads it and onCreateView writes it into the layout. The
 * button then pops the top back stack entry, or recreates the activity when the stack is empty.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evmerex.sizebutton.R

private const val ARG_TEXT = "ARG_TEXT"

class ErrorFragment : Fragment() {

    /**
     * Stays null when no message was passed, and then the layout's own text in tv_message is left
     * as it is.
     */
    private var text: String? = null

    private fun navigateToStart() {
        // After a failed popup request nothing is on the back stack: the form starts over.
        if (requireActivity().supportFragmentManager.backStackEntryCount == 0) requireActivity().recreate()
        else requireActivity().supportFragmentManager.popBackStack(null, 0);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            text = it.getString(ARG_TEXT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_error, container, false)
        text?.let { view.findViewById<TextView>(R.id.tv_message).text = it }
        view.findViewById<Button>(R.id.btnRecommendStart).setOnClickListener {
            navigateToStart()
        }
        return view
    }

    companion object {

        /**
         * Passes an empty bundle, so text stays null and the default message shows.
         */
        @JvmStatic
        fun newInstance() =
                ErrorFragment().apply {
                    arguments = Bundle()
                }

        @JvmStatic
        fun newInstance(text: String?) =
                ErrorFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_TEXT, text)
                    }
                }
    }
}
