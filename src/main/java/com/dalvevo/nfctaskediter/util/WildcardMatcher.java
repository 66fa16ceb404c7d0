/*
 * Matches a name against a glob-style pattern where "?" matches one character, "*" matches any run
 * (including an empty one) and a backslash makes the next character literal. matches returns at
 * once on exact equality and otherwise starts matchAt at the beginning of both strings; matchAt
 * recurses for each star.
 */
package com.dalvevo.nfctaskediter.util;

public class WildcardMatcher {

	/**
	 * 用来判断待匹配的名字是不是符合输入的模式。
	 */
	public static boolean matches(String name, String expression) {
		if (name.equals(expression)) {
			return true;
		}
		return matchAt(name, expression, 0, 0);
	}

	/**
	 * 从 nameStart 与 exprStart 处开始匹配。
	 * "?" 匹配任意一个字符，"*" 匹配任意多个字符（递归尝试每个剩余位置），
	 * "\\" 使下一个字符按字面匹配。
	 * 
	 * @return 匹配成功返回true，否则返回false
	 */
	private static boolean matchAt(String name, String expression,
			int nameStart, int exprStart) {
		int exprLength = expression.length();
		boolean isThereAnEscape = false;

		if (exprLength == 1 && expression.charAt(0) == '*') {
			return true;// "*"能匹配一切
		}

		int nameLength = name.length();

		while (nameStart < nameLength) {
			if (exprStart >= exprLength) {
				return false;
			}
			char charNeeded = expression.charAt(exprStart);
			if (!isThereAnEscape) {
				if (charNeeded == '\\') {
					exprStart++;
					isThereAnEscape = true;
					continue;
				}
				if (charNeeded == '?') {
					nameStart++;
					exprStart++;
					continue;
				}
				if (charNeeded == '*') {
					char nextChar = exprStart + 1 < exprLength ? expression
							.charAt(exprStart + 1) : '\0';
					// Runs of stars collapse, so "**" behaves like "*".
					if (nextChar == '*') {
						exprStart++;
						continue;
					}
					int nextExprStart = exprStart + 1;
					// 从最长的剩余部分开始尝试
					for (int nextPlace = name.length(); nextPlace >= nameStart; nextPlace--) {
						if (matchAt(name, expression, nextPlace, nextExprStart)) {
							return true;
						}
					}
					return false;
				}
			} else {
				isThereAnEscape = false;
			}
			// Literal and escaped characters must match exactly, with case.
			if (charNeeded != name.charAt(nameStart)) {
				return false;
			}
			nameStart++;
			exprStart++;
		}

		// 名字已匹配完，剩余的模式只能是"*"
		while ((exprStart < exprLength)
				&& (expression.charAt(exprStart) == '*')) {
			exprStart++;
		}

		// Trailing stars can match an empty remainder, so "ab*" matches "ab".
		return (exprStart >= exprLength);
	}

}
