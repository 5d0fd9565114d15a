package com.cp.Tong_jiakao;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

/** The start: runs the launcher screen and prints its menu (mvn -q test -Dtest=Launch). */
public class Launch extends AppTestBase {
	/**
	 * This prints rather than asserts, so it fails only if the launcher can't start.
	 */
	@Test
	public void start() throws Exception {
		Main main = launch();
		GridView grid = (GridView) main.findViewById(R.id.GridView);
		System.out.println(main.getTitle());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println(i + " " + ((TextView) row(grid, i).findViewById(R.id.ItemText)).getText());
		}
	}
}
