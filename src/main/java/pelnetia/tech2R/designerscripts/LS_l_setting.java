/*
 * Sizes and centres a column of labels, two text inputs, a button and a checkbox-keyed view,
 * mostly centred at half the width and stacked by fractions of width. The leading views get their
 * sizes first and their positions afterwards, because each left/top subtracts half the current
 * width/height. label2's width is only assigned after label3's size, but still before label2 is
 * positioned. Only label8's top uses height.
 */
package pelnetia.tech2R.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_l_setting{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
		views.get("imageview1").vw.setHeight((int)((0.1d) * width));
		views.get("imageview1").vw.setWidth((int)((0.1d) * width));

		views.get("lbl_status").vw.setHeight((int)((0.13d) * width));
		views.get("lbl_status").vw.setWidth((int)((0.71d) * width));

		views.get("edittext1").vw.setWidth((int)((0.7d) * width));
		views.get("edittext1").vw.setHeight((int)((0.125d) * width));

		views.get("lbl_out").vw.setHeight((int)((0.13d) * width));
		views.get("lbl_out").vw.setWidth((int)((0.71d) * width));

		views.get("txt_out1").vw.setHeight((int)((0.125d) * width));
		views.get("txt_out1").vw.setWidth((int)((0.7d) * width));

		views.get("label2").vw.setHeight((int)((0.14d) * width));

		views.get("label3").vw.setWidth((int)((0.72d) * width));
		views.get("label3").vw.setHeight((int)((0.14d) * width));

		views.get("label2").vw.setWidth((int)((0.72d) * width));

		views.get("button1").vw.setHeight((int)((0.14d) * width));
		views.get("button1").vw.setWidth((int)((0.55d) * width));


	views.get("lbl_status").vw.setLeft((int)(0.5d * width - views.get("lbl_status").vw.getWidth()/2));
	views.get("lbl_out").vw.setLeft((int)(0.5d * width - views.get("lbl_out").vw.getWidth()/2));
	views.get("txt_out1").vw.setLeft((int)(0.5d * width - views.get("txt_out1").vw.getWidth()/2));
	views.get("edittext1").vw.setLeft((int)(0.5d * width - views.get("edittext1").vw.getWidth()/2));
	views.get("button1").vw.setLeft((int)(0.5d * width - views.get("button1").vw.getWidth()/2));

	// At width 1000, lbl_out is 710 wide with its centre 590 down, and lbl_status has the same
	// size with its centre 250 down, so both start at x 145.
	views.get("lbl_out").vw.setTop((int)((0.59d) * width - views.get("lbl_out").vw.getHeight()/2));
	views.get("lbl_status").vw.setTop((int)((0.25d) * width - views.get("lbl_status").vw.getHeight()/2));
	views.get("txt_out1").vw.setTop((int)((0.4d) * width - views.get("txt_out1").vw.getHeight()/2));
	views.get("button1").vw.setTop((int)((0.92d) * width - views.get("button1").vw.getHeight()/2));
	views.get("edittext1").vw.setTop((int)((0.74d) * width - views.get("edittext1").vw.getHeight()/2));

	views.get("label2").vw.setLeft((int)(0.5d * width - views.get("label2").vw.getWidth()/2));
	// label2 is centred just above edittext1's centre (0.74) and is slightly larger than it (0.72
	// by 0.14 against 0.7 by 0.125), so it extends about one hundredth of the width beyond
	// edittext1 on each side.
	views.get("label2").vw.setTop((int)((0.7390000000000001d) * width - views.get("label2").vw.getHeight()/2));

	views.get("imageview1").vw.setLeft((int)((0.065d) * width - views.get("imageview1").vw.getWidth()/2));
	views.get("imageview1").vw.setTop((int)((0.066d) * width - views.get("imageview1").vw.getHeight()/2));

	views.get("label3").vw.setLeft((int)(0.5d * width - views.get("label3").vw.getWidth()/2));
	// label3 pairs with txt_out1 in the same way, centred just below 0.4: at width 1000, label3
	// spans x 140 to 860 and txt_out1 spans 150 to 850.
	views.get("label3").vw.setTop((int)((0.39899999999999997d) * width - views.get("label3").vw.getHeight()/2));
		views.get("label1").vw.setHeight((int)((0.13d) * width));
		views.get("label1").vw.setWidth((int)((0.75d) * width));
		views.get("label1").vw.setLeft((int)((0.527d) * width - views.get("label1").vw.getWidth()/2));
		views.get("label1").vw.setTop((int)((0.7d) * width - views.get("label1").vw.getHeight()/2));

		views.get("checkbox1").vw.setWidth((int)((0.1d) * width));
		views.get("checkbox1").vw.setHeight((int)((0.1d) * width));
		views.get("checkbox1").vw.setLeft((int)((0.9d) * width - views.get("checkbox1").vw.getWidth()/2));
		// checkbox1 shares label1's vertical centre at 0.7 of the width and sits near the right
		// edge: at width 1000 it spans x 850 to 950.
		views.get("checkbox1").vw.setTop((int)((0.7d) * width - views.get("checkbox1").vw.getHeight()/2));

		views.get("label4").vw.setHeight((int)((0.13d) * width));
		views.get("label4").vw.setWidth((int)((0.8d) * width));

		views.get("label5").vw.setHeight((int)((0.14d) * width));
		views.get("label5").vw.setWidth((int)((0.9d) * width));
		views.get("label5").vw.setTop((int)((0.35d) * width - views.get("label5").vw.getHeight()/2));

	views.get("label5").vw.setLeft((int)(0.5d * width - views.get("label5").vw.getWidth()/2));
	views.get("label4").vw.setLeft((int)(0.5d * width - views.get("label4").vw.getWidth()/2));
	views.get("label4").vw.setTop((int)((0.06d) * width - views.get("label4").vw.getHeight()/2));
		views.get("label8").vw.setHeight((int)((0.4d) * width));
		views.get("label8").vw.setWidth((int)((0.8d) * width));
		views.get("label8").vw.setLeft((int)((0.5d) * width - views.get("label8").vw.getWidth()/2));
		views.get("label8").vw.setTop((int)((0.5d) * height - views.get("label8").vw.getHeight()/2));

}
}
