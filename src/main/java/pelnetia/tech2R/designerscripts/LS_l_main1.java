/*
 * Sizes and centres a status label, two large images, an output label and text view and a few
 * other labels, each as fractions of width, with only label8 placed vertically by height. The
 * first six views get their sizes first and their lefts and tops afterwards, since each position
 * reads the size already stored. The later views set size and position in one run.
 */
package pelnetia.tech2R.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_l_main1{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
		views.get("imageview2").vw.setHeight((int)((0.1d) * width));
		views.get("imageview2").vw.setWidth((int)((0.1d) * width));

		views.get("lbl_status").vw.setHeight((int)((0.14d) * width));
		views.get("lbl_status").vw.setWidth((int)((0.55d) * width));

		views.get("imageview3").vw.setWidth((int)((0.45d) * width));
		views.get("imageview3").vw.setHeight((int)((0.35d) * width));

		views.get("imageview4").vw.setWidth((int)((0.45d) * width));
		views.get("imageview4").vw.setHeight((int)((0.35d) * width));

		views.get("lbl_out").vw.setHeight((int)((0.13d) * width));
		views.get("lbl_out").vw.setWidth((int)((0.75d) * width));

		views.get("txt_out1").vw.setHeight((int)((0.13d) * width));
		views.get("txt_out1").vw.setWidth((int)((0.75d) * width));


	views.get("lbl_status").vw.setLeft((int)(0.5d * width - views.get("lbl_status").vw.getWidth()/2));
	views.get("imageview2").vw.setLeft((int)((0.935d) * width - views.get("imageview2").vw.getWidth()/2));
	views.get("lbl_out").vw.setLeft((int)(0.5d * width - views.get("lbl_out").vw.getWidth()/2));

	views.get("lbl_out").vw.setTop((int)((0.13d) * width - views.get("lbl_out").vw.getHeight()/2));
	views.get("imageview4").vw.setLeft((int)(0.5d * width - views.get("imageview4").vw.getWidth()/2));
	views.get("imageview3").vw.setLeft((int)(0.5d * width - views.get("imageview3").vw.getWidth()/2));
	views.get("imageview2").vw.setTop((int)((0.066d) * width - views.get("imageview2").vw.getHeight()/2));
	// The two 0.45-by-0.35 images are centred horizontally and stacked around lbl_status: at width
	// 1000, imageview3 spans y 245 to 595, lbl_status spans 590 to 730, and imageview4 spans 935
	// to 1285.
	views.get("imageview3").vw.setTop((int)((0.42d) * width - views.get("imageview3").vw.getHeight()/2));

	views.get("imageview4").vw.setTop((int)((1.11d) * width - views.get("imageview4").vw.getHeight()/2));
	views.get("lbl_status").vw.setTop((int)((0.66d) * width - views.get("lbl_status").vw.getHeight()/2));
		views.get("label2").vw.setHeight((int)((0.14d) * width));
		views.get("label2").vw.setWidth((int)((0.77d) * width));
		views.get("label2").vw.setLeft((int)((0.5d) * width - views.get("label2").vw.getWidth()/2));
		views.get("label2").vw.setTop((int)((0.27d) * width - views.get("label2").vw.getHeight()/2));

	views.get("txt_out1").vw.setLeft((int)(0.5d * width - views.get("txt_out1").vw.getWidth()/2));
	// txt_out1 shares label2's centre (0.5, 0.27) and is 0.02 of the width narrower, so label2
	// extends one hundredth of the width beyond it on each side, i.e. 10 pixels at width 1000.
	views.get("txt_out1").vw.setTop((int)((0.27d) * width - views.get("txt_out1").vw.getHeight()/2));

		views.get("label3").vw.setHeight((int)((0.14d) * width));
		views.get("label3").vw.setWidth((int)((0.55d) * width));
		views.get("label3").vw.setLeft((int)((0.5d) * width - views.get("label3").vw.getWidth()/2));
		views.get("label3").vw.setTop((int)((1.35d) * width - views.get("label3").vw.getHeight()/2));

		views.get("label8").vw.setHeight((int)((0.4d) * width));
		views.get("label8").vw.setWidth((int)((0.8d) * width));
		views.get("label8").vw.setLeft((int)((0.5d) * width - views.get("label8").vw.getWidth()/2));
		views.get("label8").vw.setTop((int)((0.5d) * height - views.get("label8").vw.getHeight()/2));

}
}
