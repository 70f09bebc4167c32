/*
 * Turns numbers into display text: an int into its Chinese numeral reading, and a millisecond
 * duration into a clock string.
 */
package model.Utils;

public class Formatter {

	/**
	 * 将数字转换为汉字
	 */
	public static String convertToSimplifiedChinese(int num) {
		// 汉字的数字
		String[] chineseDigists = new String[] { "零", "一", "二", "三", "四", "五",
				"六", "七", "八", "九" };
		// 基本单位
		String[] chineseUnitSections = new String[] { "", "十", "百", "千", "万",
				"十", "百", "千", "亿", "十", "百", "千", "兆" };
		// Digits are read from the most significant one, and chineseArrays.length - i - 1 is the
		// digit's power of ten, which indexes the unit table.
		char[] chineseArrays = String.valueOf(num).toCharArray();
		StringBuffer chineseString = new StringBuffer();
		for (int i = 0; i < chineseArrays.length; i++) {
			int datas = Integer.valueOf(String.valueOf(chineseArrays[i]));
			String data = chineseDigists[datas];
			String unit = chineseUnitSections[chineseArrays.length - i - 1];

			// A zero at a 万 or 亿 boundary adds only the unit, and other zeros add 零 only when a
			// nonzero digit follows. A 1 in a tens place drops its 一, so 105 gives 一百零五 and 10
			// gives 十.
			if (datas == 0
					&& ((chineseArrays.length - i - 1) % 4 == 0 || (chineseArrays.length
							- i - 1) % 8 == 0)) {
				chineseString.append(unit);
			} else if (datas == 0) {
				if (i + 1 < chineseArrays.length && chineseArrays[i + 1] != '0') {
					chineseString.append(data);
				}
			} else if (datas == 1
					&& ((chineseArrays.length - i - 1) % 4 == 1 || (chineseArrays.length
							- i - 1) % 8 == 1)) {
				chineseString.append(unit);
			} else {

				chineseString.append(data).append(unit);
			}
		}
		return chineseString.toString();
	}

	/**
	 * 毫秒转时间格式
	 */
	public static String formatTime(int duration) {
		String d = "";
		// 3725000 ms gives hours 1, minutes 2 and seconds 5, which print as "01:02:05". Hours are
		// left out when zero, so 65000 gives "01:05".
		int number = duration / 1000;
		int sec = number % 60;
		int min = number / 60 % 60;
		int houre = number / 60 / 60;

		if (houre > 9) {
			d = houre + ":";
		}else if(houre>0){
			d= "0"+houre + ":";
		}
		if (min > 9) {
			d = d + min + ":";
		}else if (min > 0) {
			d = d+"0" + min + ":";
		}else {
			d = d+"00" + ":";
		}
		if (sec > 9) {
			d = d + sec;
		}else if (sec >0) {
			d = d + "0"+sec;
		}else {
			d = d + "00";
		}
		return d;
	}
}
