/*
 * Shows a 3D compass inside a CompassFragment parent and swaps its image according to which sector
 * the parent's angle and the device heading fall in. onCreateView binds the views, builds sixteen
 * sectors spanning 0 to 360 degrees in aciMap and runs onUpdateDirection once. onUpdateDirection
 * pushes the parent's angle and distance to the CompassView and records the matching sector index
 * in currentSelect. onUpdateSensors turns the view with each rotation reading and shows that
 * sector's image and a degree label only while rotation[0] lies inside the selected sector;
 * otherwise it shows a transparent image and hides the label.
 */
package com.welroza.akramedia.compass._3D;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welroza.akramedia.R;
import com.welroza.akramedia.compass.CompassFragment;

import java.util.ArrayList;

public class Frag3D extends Fragment implements CompassFragment.MyCompassListener {

    /**
     * Null until onCreateView runs; both callbacks check it, so calls that arrive before the view
     * exists do nothing.
     */
    private CompassView mCompassView;
    /**
     * Sector table indexed by currentSelect, so its order must match the indices chosen in
     * onUpdateDirection.
     */
    ArrayList<ObjAci> aciMap = new ArrayList<>();
    /**
     * Index into aciMap, set by onUpdateDirection and read by onUpdateSensors; it starts at 0, so
     * the lookup is valid before any angle has matched.
     */
    int currentSelect = 0;
    private TextView txtDerece;
    /**
     * One sector: acibaslangic is its lower bound and acibitis its upper bound in degrees, and
     * resim is the drawable resource id shown for it.
     */
    class ObjAci {
        public int acibitis;
        public int acibaslangic;
        public int resim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.compass_3d, container, false);

        mCompassView = (CompassView)view.findViewById(R.id.compass);
        txtDerece = (TextView)view.findViewById(R.id.txtDerece);
        txtDerece.setText("asds");

        // 16 angle sectors, each shown with its own Kaaba image
        ObjAci hansimBey23 = new ObjAci();
        hansimBey23.acibaslangic = 0;
        hansimBey23.acibitis = 23;
        hansimBey23.resim = R.drawable.kabe11;

        ObjAci hansimBey46 = new ObjAci();
        hansimBey46.acibaslangic = 23;
        hansimBey46.acibitis = 46;
        hansimBey46.resim = R.drawable.kabe10;

        ObjAci hansimBey69 = new ObjAci();
        hansimBey69.acibaslangic = 46;
        hansimBey69.acibitis = 69;
        hansimBey69.resim = R.drawable.kabe9;

        ObjAci hansimBey92 = new ObjAci();
        hansimBey92.acibaslangic = 69;
        hansimBey92.acibitis = 92;
        hansimBey92.resim = R.drawable.kabe8;


        ObjAci hansimBey115  = new ObjAci();
        hansimBey115.acibaslangic = 92;
        hansimBey115.acibitis = 115;
        hansimBey115.resim = R.drawable.kabe7;


        ObjAci hansimBey138 = new ObjAci();
        hansimBey138.acibaslangic = 115;
        hansimBey138.acibitis = 138;
        hansimBey138.resim = R.drawable.kabe6;


        ObjAci hansimBey161 = new ObjAci();
        hansimBey161.acibaslangic = 138;
        hansimBey161.acibitis = 161;
        hansimBey161.resim = R.drawable.kabe5;


        ObjAci hansimBey184 = new ObjAci();
        hansimBey184.acibaslangic = 161;
        hansimBey184.acibitis = 184;
        hansimBey184.resim = R.drawable.kabe4;


        ObjAci hansimBey207 = new ObjAci();
        hansimBey207.acibaslangic = 184;
        hansimBey207.acibitis = 207;
        hansimBey207.resim = R.drawable.kabe3;

        ObjAci hansimBey230 = new ObjAci();
        hansimBey230.acibaslangic = 207;
        hansimBey230.acibitis = 230;
        hansimBey230.resim = R.drawable.kabe2;


        ObjAci hansimBey253 = new ObjAci();
        hansimBey253.acibaslangic = 230;
        hansimBey253.acibitis = 253;
        hansimBey253.resim = R.drawable.kabe1;

        ObjAci hansimBey276= new ObjAci();
        hansimBey276.acibaslangic = 253;
        hansimBey276.acibitis = 276;
        hansimBey276.resim = R.drawable.kabe16;

        ObjAci hansimBey299 = new ObjAci();
        hansimBey299.acibaslangic = 276;
        hansimBey299.acibitis = 299;
        hansimBey299.resim = R.drawable.kabe15;


        ObjAci hansimBey322 = new ObjAci();
        hansimBey322.acibaslangic = 299;
        hansimBey322.acibitis = 322;
        hansimBey322.resim = R.drawable.kabe14;

        ObjAci hansimBey345 = new ObjAci();
        hansimBey345.acibaslangic = 322;
        hansimBey345.acibitis = 345;
        hansimBey345.resim = R.drawable.kabe13;

        ObjAci hansimBey360 = new ObjAci();
        hansimBey360.acibaslangic = 345;
        hansimBey360.acibitis = 360;
        hansimBey360.resim = R.drawable.kabe12;


        // Added in ascending angle order, so list index i holds the sector that onUpdateDirection
        // assigns to currentSelect i; for example, index 4 is the 92 to 115 sector with kabe7.
        aciMap.add(hansimBey23);
        aciMap.add(hansimBey46);
        aciMap.add(hansimBey69);
        aciMap.add(hansimBey92);
        aciMap.add(hansimBey115);
        aciMap.add(hansimBey138);
        aciMap.add(hansimBey161);
        aciMap.add(hansimBey184);
        aciMap.add(hansimBey207);
        aciMap.add(hansimBey230);
        aciMap.add(hansimBey253);
        aciMap.add(hansimBey276);
        aciMap.add(hansimBey299);
        aciMap.add(hansimBey322);
        aciMap.add(hansimBey345);
        aciMap.add(hansimBey360);

        // Runs once here, so the view gets the angle and a sector before any later callback;
        // mCompassView is already bound, so the null check passes.
        onUpdateDirection();
        return view;
    }

    /**
     * Requires the parent fragment to be a CompassFragment, because the casts throw
     * ClassCastException otherwise; it always returns null.
     */
    @Override
    public CompassFragment.MyCompassListener onUpdateDirection() {

        if (mCompassView != null) {
            mCompassView.setQibla(((CompassFragment)getParentFragment()).getQiblaAngle(), ((CompassFragment)getParentFragment()).getDistance());
            // The angle is turned into text and parsed back into a Float, which the chain below
            // unboxes for each comparison.
            Float aci = Float.valueOf(String.valueOf(((CompassFragment)getParentFragment()).getQiblaAngle()).toString());

            // Bounds are strict and tested in order, and each branch picks the sector index and
            // its image together. An angle of 100 fails every test until 92 to 115, giving
            // currentSelect 4 and kabe7, the same pair stored in aciMap at index 4. If no branch
            // matches, currentSelect and the image keep their previous values.
            if (aci > 0 && aci < 23) {
                mCompassView.changeImage(getContext(), R.drawable.kabe11);
                currentSelect = 0;

            }
            else if (aci > 23 && aci < 46) {
                mCompassView.changeImage(getContext(), R.drawable.kabe10);
                currentSelect = 1;
            }
            else if (aci > 46 && aci < 69) {
                currentSelect = 2;
                mCompassView.changeImage(getContext(), R.drawable.kabe9);
            }
            else if (aci > 69 && aci < 92) {
                currentSelect = 3;
                mCompassView.changeImage(getContext(), R.drawable.kabe8);
            }
            else if (aci > 92 && aci < 115) {
                currentSelect = 4;
                mCompassView.changeImage(getContext(), R.drawable.kabe7);
            }
            else if (aci > 115 && aci < 138) {
                currentSelect = 5;
                mCompassView.changeImage(getContext(), R.drawable.kabe6);
            }
            else if (aci > 138 && aci < 161) {
                currentSelect = 6;
                mCompassView.changeImage(getContext(), R.drawable.kabe5);
            }
            else if (aci > 161 && aci < 184) {
                currentSelect = 7;
                mCompassView.changeImage(getContext(), R.drawable.kabe4);
            }
            else if (aci > 184 && aci < 207) {
                currentSelect = 8;
                mCompassView.changeImage(getContext(), R.drawable.kabe3);
            }
            else if (aci > 207 && aci < 230) {
                currentSelect = 9;
                mCompassView.changeImage(getContext(), R.drawable.kabe2);

            }
            else if (aci > 230&& aci < 253) {
                currentSelect = 10;
                mCompassView.changeImage(getContext(), R.drawable.kabe1);
            }
            else if (aci > 253 && aci < 276) {
                currentSelect = 11;
                mCompassView.changeImage(getContext(), R.drawable.kabe16);
            }
            else if (aci > 276 && aci < 299) {
                currentSelect = 12;
                mCompassView.changeImage(getContext(), R.drawable.kabe15);
            }
            else if (aci > 299 && aci < 322) {
                currentSelect = 13;
                mCompassView.changeImage(getContext(), R.drawable.kabe14);
            }
            else if (aci > 322 && aci < 345) {
                currentSelect = 14;
                mCompassView.changeImage(getContext(), R.drawable.kabe13);
            }
            else if (aci > 345 && aci < 360) {
                currentSelect = 15;
                mCompassView.changeImage(getContext(), R.drawable.kabe12);
            }


        }
        return null;
    }

    /**
     * Reads three elements of rotation, so the array must hold at least three values.
     */
    @Override
    public void onUpdateSensors(float[] rotation) {
        if (mCompassView != null) {
            // The view is turned by the first two rotation values only; the third is passed as 0.
            mCompassView.setAngle(rotation[0], rotation[1], 0);

            ObjAci suanki = aciMap.get(currentSelect);
            Log.e("rot0", String.valueOf(rotation[0]));
            Log.e("rot1", String.valueOf(rotation[1]));
            Log.e("rot2", String.valueOf(rotation[2]));
            // With currentSelect 4 (92 to 115), a rotation[0] of 100 shows kabe7 and the label. A
            // value of 50, or exactly 92, falls outside the strict bounds and hides them.
            if (rotation[0] > suanki.acibaslangic && rotation[0] < suanki.acibitis) {
                mCompassView.changeImage(getContext(), aciMap.get(currentSelect).resim);
                txtDerece.setVisibility(View.VISIBLE);
                // The label shows the view's myAci value rounded to the nearest whole degree with
                // a degree sign, so 101.6 becomes "102°".
                txtDerece.setText(String.valueOf((int)Math.round(mCompassView.myAci())) + "°");
            }
            else {
                // Outside the sector the image is replaced with a transparent drawable rather than
                // removed, and GONE takes the label out of the layout.
                mCompassView.changeImage(getContext(), R.drawable.transparent);
                txtDerece.setVisibility(View.GONE);
            }

        }
    }
}
