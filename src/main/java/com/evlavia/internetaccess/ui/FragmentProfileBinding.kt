package com.evlavia.internetaccess.ui

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

/**
 * View binding for the views of fragment_profile_k that ProfileFragment looks up, built by the
 * fragment itself. (databinding.FragmentProfileBinding binds the S line's fragment_profile.)
 */
class FragmentProfileBinding(
    val root: LinearLayout,
    val btnChangePass: TextView,
    val btnContact: MaterialCardView,
    val btnLogout: MaterialCardView,
    val btnProgress: ProgressBar,
    val btnRating: MaterialCardView,
    val btnRefer: MaterialCardView,
    val btnText: TextView,
    val btnUpdateApp: MaterialCardView,
    val email: TextView,
    val imageProfile: ShapeableImageView,
    val layoutAccountType: LinearLayout,
    val layoutNotLogedIn: LinearLayout,
    val layoutProfileTop: ConstraintLayout,
    val layoutToolbar: LayoutToolbarBinding,
    val name: TextView,
    val textAccountType: TextView,
    val textDevice: TextView
)
