/*
 * Provides a self-inflating overlay view with a title, a subtitle, a clickable icon and an
 * optional container for extra content. Every constructor inflates the same layout into this view
 * and binds the five lateinit fields, so they are ready before any setter runs. setDialogStyle is
 * the main entry point. It sets the texts, picks the icon, optionally fills the container, runs
 * the caller's positioning callback, and then replaces the icon's click action. Strings and
 * drawables are resolved through the application context rather than the view's own context.
 * removeView and actionClose both detach the view from its parent ViewGroup.
 */
package com.zenrorio.smarthome.utils.onboarding.customDialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R

class DialogCustom : ConstraintLayout {
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var icon: ImageView
    /**
     * Holds the optional content added by setDialogStyle, and is hidden when no layout id is
     * given.
     */
    lateinit var containerToInfalte: ConstraintLayout
    /**
     * The R.id.container view. The icon and the extra-content container are looked up inside it,
     * so they must be its descendants in the layout.
     */
    lateinit var layout: ConstraintLayout

    constructor(context: Context) : super(context) {
        // When a root is passed, inflate attaches the layout to this view and returns the root, so
        // the let block runs with this view.
        val view = inflate(context, R.layout.layout_custom_window_dialog, this)
        view?.let {
            tvTitle = it.findViewById(R.id.tvTitle)
            tvSubtitle = it.findViewById(R.id.tvSubtitle)
            layout = it.findViewById(R.id.container)
            icon = layout.findViewById(R.id.ivIcon)
            containerToInfalte = layout.findViewById(R.id.containerToInflateTo)

            // The default click hides only the icon, not the dialog. This lasts until
            // setDialogStyle installs its own listener.
            icon.setOnClickListener { view ->
                view.isVisible = false
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, R.layout.layout_custom_window_dialog, this)
        view?.let {
            tvTitle = it.findViewById(R.id.tvTitle)
            tvSubtitle = it.findViewById(R.id.tvSubtitle)
            layout = it.findViewById(R.id.container)
            icon = layout.findViewById(R.id.ivIcon)
            containerToInfalte = layout.findViewById(R.id.containerToInflateTo)

            icon.setOnClickListener { view ->
                view.isVisible = false
            }
        }
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = inflate(context, R.layout.layout_custom_window_dialog, this)
        view?.let {
            tvTitle = it.findViewById(R.id.tvTitle)
            tvSubtitle = it.findViewById(R.id.tvSubtitle)
            layout = it.findViewById(R.id.container)
            icon = layout.findViewById(R.id.ivIcon)
            containerToInfalte = layout.findViewById(R.id.containerToInflateTo)

            icon.setOnClickListener { view ->
                view.isVisible = false
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val view = inflate(context, R.layout.layout_custom_window_dialog, this)
        view?.let {
            tvTitle = it.findViewById(R.id.tvTitle)
            tvSubtitle = it.findViewById(R.id.tvSubtitle)
            layout = it.findViewById(R.id.container)
            icon = layout.findViewById(R.id.ivIcon)
            containerToInfalte = layout.findViewById(R.id.containerToInflateTo)

            icon.setOnClickListener { view ->
                view.isVisible = false
            }
        }
    }

    fun hideView() {
        isVisible = false
    }

    fun showView() {
        isVisible = true
    }

    /**
     * Does nothing when the view has no parent or when the parent is not a ViewGroup.
     */
    fun removeView() {
        parent?.let {
            if (it !is ViewGroup) return@removeView
            it.removeView(this@DialogCustom)
        }
    }

    fun setTitle(textTitle: String) {
        tvTitle.text = textTitle
    }

    fun setSubtitle(textSubtitle: String) {
        tvSubtitle.text = textSubtitle
    }

    /**
     * The drawable is loaded through the application context instead of this view's context.
     */
    fun setIconNext() {
        icon.setImageDrawable(
            ContextCompat.getDrawable(
                Application.getContext(),
                R.drawable.ic_next
            )
        )
    }

    fun setIconExit() {
        icon.setImageDrawable(
            ContextCompat.getDrawable(
                Application.getContext(),
                R.drawable.ic_close_white
            )
        )
    }

    /**
     * Both arguments are string resource ids, and an unknown id makes getString throw.
     */
    fun setTextToDialog( title: Int, subtitle: Int) {
        val titleText = Application.getContext().getString(title)
        val subtitletext = Application.getContext().getString(subtitle)
        setTitle(titleText)
        setSubtitle(subtitletext)
    }

    /**
     * Steps run in a fixed order: text, icon, container, actionPosition, invalidate, and finally
     * the click listener. The default context is the application context.
     */
    fun setDialogStyle(
        titleInputId: Int,
        subtitleInputId: Int,
        iconClose: Boolean,
        idLayoutToInflate: Int?,
        context: Context? = Application.getContext(),
        actionAfterInflate: ((ViewGroup) -> Unit)? = null,
        actionPosition: () -> Unit,
        action: () -> Unit,
    ) {
        setTextToDialog( title = titleInputId, subtitle = subtitleInputId )

        if (iconClose) setIconExit()
        else setIconNext()

        // A null id only hides the container. Views added by an earlier call stay inside it.
        if (idLayoutToInflate == null) containerToInfalte.isVisible = false
        else {
            // Clearing first keeps repeated calls from stacking several inflated layouts.
            containerToInfalte.removeAllViews()
            containerToInfalte.isVisible = true
            // If the context is null, the container is left visible but empty, and
            // actionAfterInflate is not called.
            context?.let {view->
                val inflated = inflateViewBottom(view, idLayoutToInflate)
                actionAfterInflate?.invoke(inflated)

            }
        }

        // Runs after the text, icon and extra content are in place.
        actionPosition.invoke()
        invalidate()

        // Replaces the constructor's hide-the-icon listener, so the icon no longer hides itself on
        // click.
        icon.setOnClickListener {
            action.invoke()
        }



    }

    /**
     * Has the same effect as removeView, written as a safe cast.
     */
    fun actionClose() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Because inflate is given containerToInfalte as the root, it returns that container rather
     * than the root of the inflated layout. Callers such as actionAfterInflate therefore receive
     * the container.
     */
    fun inflateViewBottom(contextInput: Context, idLayoutToInflate: Int): ViewGroup {
       return inflate(contextInput, idLayoutToInflate, containerToInfalte) as ViewGroup
    }
}
