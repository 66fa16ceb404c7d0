/*
 * Fluent builder that assembles the upgrade prompt from an inflated layout. The setters only store
 * text and listeners, and create() reads them once to fill the views, hide buttons that have no
 * text and wire clicks. Button presses go through small View listeners that call back into this
 * builder's DialogInterface listeners with the standard button codes.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import daldenex.android.lib.IdRes;
import daldenex.android.lib.LayoutRes;
import daldenex.android.lib.StyleRes;

public class UpgradeDialogBuilder {

    private Context context;
    private String message;
    private String secondaryMessage;
    private String positiveText;
    private String negativeText;
    private View contentView;
    /**
     * Package-visible so the click adapters can read them when a button is pressed; a later
     * setPositiveButton or setNegativeButton call therefore changes what an already created
     * dialog's buttons invoke.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;

    public UpgradeDialogBuilder( Context context ) {
        this.context = context;
    }

    public UpgradeDialog2 create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        final UpgradeDialog2 dialog = new UpgradeDialog2( context, StyleRes.dialog_upgrade );
        View v = inflater.inflate( LayoutRes.dialog_upgrade1, null );
        dialog.addContentView( v, new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ) );
        ( (TextView) v.findViewById( IdRes.tv_dialog_nfc_mes1 ) ).setText( message );
        // A null button text hides the button entirely; with text but a null listener, the button
        // is shown but this code attaches no click handler to it.
        if ( positiveText != null ) {
            ( (Button) v.findViewById( IdRes.positiveButton ) ).setText( positiveText );
            if ( positiveListener != null ) {
                ( (Button) v.findViewById( IdRes.positiveButton ) ).setOnClickListener( new PositiveClickListener2( this, dialog ) );
            }
        } else {
            v.findViewById( IdRes.positiveButton ).setVisibility( View.GONE );
        }
        if ( negativeText != null ) {
            ( (Button) v.findViewById( IdRes.negativeButton ) ).setText( negativeText );
            if ( negativeListener != null ) {
                ( (Button) v.findViewById( IdRes.negativeButton ) ).setOnClickListener( new NegativeClickListener2( this, dialog ) );
            }
        } else {
            v.findViewById( IdRes.negativeButton ).setVisibility( View.GONE );
        }
        // A secondary message takes precedence: the custom content view replaces the content
        // container's children only when no secondary message was set.
        if ( secondaryMessage != null ) {
            ( (TextView) v.findViewById( IdRes.tv_dialog_nfc_mes2 ) ).setText( secondaryMessage );
        } else if ( contentView != null ) {
            ( (LinearLayout) v.findViewById( IdRes.ll_dialog_nfc_content ) ).removeAllViews();
            ( (LinearLayout) v.findViewById( IdRes.ll_dialog_nfc_content ) ).addView( contentView, new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT ) );
        }
        dialog.setContentView( v );
        return dialog;
    }

    public UpgradeDialogBuilder setSecondaryMessage( String secondaryMessage ) {
        this.secondaryMessage = secondaryMessage;
        return this;
    }

    /**
     * Text and listener are replaced together, so passing null text here hides the positive button
     * on the next create() call.
     */
    public UpgradeDialogBuilder setPositiveButton( String positiveText, DialogInterface.OnClickListener listener ) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }

    public UpgradeDialogBuilder setMessage( String message ) {
        this.message = message;
        return this;
    }

    public UpgradeDialogBuilder setNegativeButton( String negativeText, DialogInterface.OnClickListener listener ) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }
}
