package com.welroza.akramedia.Utility;

import com.welroza.akramedia.Model.ObjRadyolar;

import java.util.Comparator;

public class idCompare implements Comparator<ObjRadyolar>{

	@Override
	public int compare(ObjRadyolar o1, ObjRadyolar o2) {
		// A null or non-numeric id throws NumberFormatException, which aborts the whole sort.
		Integer x = Integer.parseInt(o1.getPkCanliyayin());
		Integer y = Integer.parseInt(o2.getPkCanliyayin());

		// ids are compared as numbers so that "9" sorts before "10"
		int id_cat=x.compareTo(y);
		return id_cat;
	}
}
