// Stand-in for the support library's alert dialog: a framework AlertDialog built from the builder's parameters.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class h_2 extends AlertDialog {
    h_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public void b(View view) {
            a.n = view;
        }

        /**
         * Only icon, title, message and view are applied here, while the support library's builder
         * also applies buttons, cancelability and listeners.
         */
        public h_2 a() {
            h_2 dialog = new h_2(context);
            dialog.setIcon(a.c);
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            dialog.setView(a.n);
            return dialog;
        }
    }
}
