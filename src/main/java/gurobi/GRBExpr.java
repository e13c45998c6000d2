package gurobi;

/**
 * Base class of Gurobi linear and quadratic expressions.
 */
public abstract class GRBExpr {

    /**
     * This is the value of the expression at the variables' current X attribute values.
     */
    public abstract double getValue() throws GRBException;
}
