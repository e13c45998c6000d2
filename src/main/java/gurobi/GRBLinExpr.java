/*
 * Holds a linear expression as a constant plus two parallel lists, where entry i of coeffs and
 * entry i of vars together form one term. Terms are only appended or removed and never merged, so
 * the same variable can appear in several terms. getValue adds all of them using each variable's X
 * attribute. Every mutator changes both lists in step, so they always stay the same length.
 */
package gurobi;

import java.util.Vector;

public class GRBLinExpr extends GRBExpr {

    double  constant;
    /**
     * Kept index-aligned with vars, which is why getVar and getCoeff can bound-check against this
     * list.
     */
    Vector<Double> coeffs;
    Vector<GRBVar>  vars;

    protected void finalize() {
    }

    public GRBLinExpr() {
        constant = 0.0;
        coeffs = new Vector<Double>();
	vars = new Vector<GRBVar>();
    }

    // copy constructor
    public GRBLinExpr(GRBLinExpr linexpr) throws GRBException {
        // The lists are new, but the GRBVar elements are the same objects. The copy refers to
        // identical variables, while later term changes to either expression stay independent.
        constant = linexpr.constant;
        coeffs = new Vector<Double>();
	vars = new Vector<GRBVar>();

	for (int i = 0; i < linexpr.vars.size(); i++) {
	    coeffs.addElement(linexpr.coeffs.elementAt(i));
	    vars.addElement(linexpr.vars.elementAt(i));
	}
    }

    public int size() { 
	return vars.size();
    }

    public GRBVar getVar(int i) throws GRBException {
      if (i >= 0 && i < coeffs.size()) {
          return vars.elementAt(i);
      } else {
          throw new GRBException("Index i out of range", 10006);
      }
    }

    public double getCoeff(int i) throws GRBException {
      if (i >= 0 && i < coeffs.size()) {
          return coeffs.elementAt(i).doubleValue();
      } else {
          throw new GRBException("Index i out of range", 10006);
      }
    }

    public double getConstant() { 
	return constant;
    }

    /**
     * Computes constant + sum of coeff*X. For example, constant 2 with terms 3*x and -1*x, where
     * x=4, gives 2+12-4=10. It throws if any variable is unbound or its attribute read fails.
     */
    public double getValue() throws GRBException { 
	double value = constant;

	for (int i = 0; i < coeffs.size(); i++)
	    value += coeffs.elementAt(i).doubleValue()
		*vars.elementAt(i).get(GRB.DoubleAttr.X);

	return value;
    }


    // Modification routines

    public void addConstant(double c) { constant += c; }

    public void addTerm(double coeff, GRBVar var) {
      coeffs.addElement(coeff);
      vars.addElement(var);
    }

    public void addTerms(double[] coeff, GRBVar[] var) throws GRBException {
      if (var == null) return;

      addTerms(coeff, var, 0, var.length);
    }

    public void addTerms(double[] coeff, GRBVar[] var, int start, int len)
      throws GRBException {

      // A negative len makes last fall below start, so nothing is appended and no error is raised.
      // A null coeff gives every term the coefficient 1.0.
      int last = start+len;

      // Validate arguments
      if (start < 0 || (coeff != null && last > coeff.length) 
	  || var == null || last > var.length) {
	throw new GRBException("Invalid arguments", 10003);
      }

      for (int i = start; i < last; i++) {
	if (coeff == null) {
	  coeffs.addElement(1.0);
	} else {
	  coeffs.addElement(coeff[i]);
	}
	vars.addElement(var[i]);
      }
    }

    public void add(GRBLinExpr le) throws GRBException {
	multAdd(1.0, le);
    }

    public void multAdd(double m, GRBLinExpr le) throws GRBException {

	// A zero multiplier appends nothing, so no zero-coefficient terms are created.
	if (m == 0.0) return;

	// size taken up front so that le may be this expression
	int n = le.size();
	for (int i = 0; i < n; i++) {
            coeffs.addElement(m*le.getCoeff(i));
	    vars.addElement(le.getVar(i));
	}
	constant += m*le.getConstant();
    }

    public void remove(int i) {
      if (i >= 0 && i < vars.size()) {
        coeffs.remove(i);
	vars.remove(i);
      }
    }

    /**
     * Matches by reference, not sameAs. The loop runs backwards so that a removal does not shift
     * entries still to be checked. It returns true if at least one term was dropped.
     */
    public boolean remove(GRBVar v) {
      int size = vars.size();

      for (int i = size-1; i >= 0; i--) {
	if (v == vars.elementAt(i)) {
	  coeffs.remove(i);
	  vars.remove(i);
	}
      }

      if (size > vars.size()) {
	return true;
      } else {
	return false;
      }
    }

    public void clear() { 
        constant = 0.0;
        coeffs.clear();
        vars.clear();
    }
}
