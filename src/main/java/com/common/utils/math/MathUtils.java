package com.common.utils.math;

public class MathUtils {
    /**
     * 获取两个值的最大公约数
     *
     * @param num1
     *            数1
     * @param num2
     *            数2
     * @return 公约数的值
     */
    public static long commonDivisor(long num1, long num2) {
        long temp;
        long n1 = num1;
        long n2 = num2;
        // Euclid's algorithm: 12 and 18 give 12%18=12, then 18%12=6, then 12%6=0, so 6. A zero
        // num2 throws ArithmeticException; negative inputs can give a negative result.
        while ((temp = n1 % n2) != 0) {
            n1 = n2;
            n2 = temp;
        }
        return n2;
    }

    /**
     * 获取两个值的最小公倍数
     *
     * @param num1
     *            数1
     * @param num2
     *            数2
     * @return 公倍数
     */
    public static long commonMultiple(long num1, long num2) {
        // The product is taken before dividing, so large inputs overflow long even when the true
        // multiple fits; 4 and 6 give 24/2=12.
        return num1 * num2 / commonDivisor(num1, num2);
    }

    /**
     * 获取一组数的最小公倍数
     *
     * @param a
     *            数字组
     */
    public static long commonMultiple(long[] a) {
        // An empty array throws ArrayIndexOutOfBoundsException; one element is returned unchanged.
        long n = a[0];
        for (int i = 1; i < a.length; i++)
            n = commonMultiple(n, a[i]);
        return n;
    }
}
