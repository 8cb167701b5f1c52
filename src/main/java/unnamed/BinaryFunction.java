package unnamed;

/** 二元函数。 */
public interface BinaryFunction extends Function {
    /**
     * 以两个参数调用函数。
     */
    Object apply(Object a, Object b);
}
