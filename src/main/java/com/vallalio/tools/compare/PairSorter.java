/*
 * Orders Pair objects by their string values in natural String order, using a two-element TreeSet
 * to decide which value comes first.
 */
package com.vallalio.tools.compare;

import com.vallalio.tools.Pair;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class PairSorter implements Comparator<Pair>{

	@Override
	public int compare(Pair o1, Pair o2) {
		
			String l1Name=o1.getValue();
			String l2Name=o2.getValue();

			// Past this check the set holds two distinct strings, so one of the two branches below
			// always returns.
			if(l1Name.equals(l2Name)) return 0;

			// подключаем TreeSet для сортировки
			SortedSet<String> set=new TreeSet<String>();

			// добавляем оба значения в набор
			set.add(l1Name);
			set.add(l2Name);
			
			if(set.first().equals(l1Name) && set.last().equals(l2Name))
			return -1;
			else if(set.first().equals(l2Name) && set.last().equals(l1Name))
			return 1;
			
			return 0;
	}

}
