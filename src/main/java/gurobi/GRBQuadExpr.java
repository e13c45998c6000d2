/*
 * Holds a quadratic expression as a GRBLinExpr for the constant and linear part, plus three
 * parallel lists where entry i means coeff*var1*var2. Calls that only touch linear terms are
 * forwarded to linexpr. These are addConstant, the single-variable addTerm, addTerms on one array,
 * and add and multAdd of a GRBLinExpr. Pair terms go into the three lists, which every mutator
 * keeps equal in length. getValue adds the linear value to each pair's product using the
 * variables' X attributes.
 */
package gurobi;

import java.util.Vector;

public class GRBQuadExpr extends GRBExpr {

    GRBLinExpr linexpr;
    Vector<Double>  coeffs;
    Vector<GRBVar>  vars1;
    Vector<GRBVar>  vars2;

    protected void finalize() {
    }

    public GRBQuadExpr() {
        linexpr = new GRBLinExpr();
        coeffs = new Vector<Double>();
	vars1 = new Vector<GRBVar>();
	vars2 = new Vector<GRBVar>();
    }

    /**
     * Copies le, so later changes to le do not reach this expression; the pair lists start empty.
     */
    public GRBQuadExpr(GRBLinExpr le) throws GRBException {
        linexpr = new GRBLinExpr(le);
        coeffs = new Vector<Double>();
	vars1 = new Vector<GRBVar>();
	vars2 = new Vector<GRBVar>();
    }

    // copy constructor
    public GRBQuadExpr(GRBQuadExpr qe) throws GRBException {
        linexpr = new GRBLinExpr();
        coeffs = new Vector<Double>();
	vars1 = new Vector<GRBVar>();
	vars2 = new Vector<GRBVar>();

	// Reuses multAdd with factor 1.0, which copies both the linear part and every pair term.
	add(qe);
    }

    /**
     * Counts only pair terms; linear terms are counted by getLinExpr().size().
     */
    public int size() { 
	return coeffs.size();
    }

    public GRBVar getVar1(int i) throws GRBException {
      if (i >= 0 && i < coeffs.size()) {
          return vars1.elementAt(i);
      } else {
          throw new GRBException("Index i out of range", 10006);
      }
    }

    public GRBVar getVar2(int i) throws GRBException {
      if (i >= 0 && i < coeffs.size()) {
          return vars2.elementAt(i);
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

    /**
     * Returns the live inner object, not a copy, so changes made through it alter this expression.
     */
    public GRBLinExpr getLinExpr() { 
	return linexpr;
    }

    /**
     * Example: a linear part 1+2x and a pair term 3*x*y, with x=2 and y=5, give 5+30=35.
     */
    public double getValue() throws GRBException { 
	double value = linexpr.getValue();

	for (int i = 0; i < coeffs.size(); i++)
	    value += coeffs.elementAt(i).doubleValue()
 	      *vars1.elementAt(i).get(GRB.DoubleAttr.X)
 	      *vars2.elementAt(i).get(GRB.DoubleAttr.X);

	return value;
    }


    // Modification routines

    public void addConstant(double c) { linexpr.addConstant(c); }
    public void addTerm(double coeff, GRBVar var) {
      linexpr.addTerm(coeff, var);
    }
    public void addTerm(double coeff, GRBVar var1, GRBVar var2) {
      coeffs.addElement(coeff);
      vars1.addElement(var1);
      vars2.addElement(var2);
    }

    public void addTerms(double[] coeff, GRBVar[] var) throws GRBException {
      if (var == null) return;

      addTerms(coeff, var, 0, var.length);
    }

    public void addTerms(double[] coeff, GRBVar[] var1, GRBVar[] var2)
      throws GRBException {
      if (var1 == null || var2 == null) return;

      addTerms(coeff, var1, var2, 0, var1.length);
    }

    public void addTerms(double[] coeff, GRBVar[] var, int start, int len)
      throws GRBException {
      linexpr.addTerms(coeff, var, start, len);
    }

    /**
     * Validates like GRBLinExpr.addTerms, but both variable arrays must be non-null and long
     * enough. A null coeff gives 1.0 to every pair.
     */
    public void addTerms(double[] coeff, GRBVar[] var1, GRBVar[] var2,
			 int start, int len) throws GRBException {

      int last = start+len;

      // Validate arguments
      if (start < 0 || (coeff != null && last > coeff.length) 
	  || var1 == null || var2 == null || last > var1.length
	  || last > var2.length) {
	throw new GRBException("Invalid arguments", 10003);
      }

      for (int i = start; i < last; i++) {
	if (coeff == null) {
	  coeffs.addElement(1.0);
	} else {
	  coeffs.addElement(coeff[i]);
	}
	vars1.addElement(var1[i]);
	vars2.addElement(var2[i]);
      }
    }

    public void add(GRBLinExpr le) throws GRBException {
	linexpr.add(le);
    }

    public void add(GRBQuadExpr qe) throws GRBException {
      multAdd(1.0, qe);
    }

    public void multAdd(double m, GRBLinExpr le) throws GRBException {
	linexpr.multAdd(m, le);
    }

    public void multAdd(double m, GRBQuadExpr qe) throws GRBException {

	if (m == 0.0) return;

	// When qe is this object, linexpr is added to itself. GRBLinExpr.multAdd handles that by
	// fixing its size before the loop.
	linexpr.multAdd(m, qe.getLinExpr());

	// size taken up front so that qe may be this expression
	int n = qe.size();
	for (int i = 0; i < n; i++) {
            coeffs.addElement(m*qe.getCoeff(i));
	    vars1.addElement(qe.getVar1(i));
	    vars2.addElement(qe.getVar2(i));
	}
    }

    /**
     * Touches only pair terms; an out-of-range index is ignored without an error.
     */
    public void remove(int i) {
      if (i >= 0 && i < coeffs.size()) {
        coeffs.remove(i);
	vars1.remove(i);
	vars2.remove(i);
      }
    }

    /**
     * A pair is dropped if either of its variables is v, compared by reference. The result is true
     * if either the linear part or the pair lists lost a term.
     */
    public boolean remove(GRBVar v) {
      boolean removed = linexpr.remove(v);
      int size = coeffs.size();

      for (int i = size-1; i >= 0; i--) {
	if (v == vars1.elementAt(i) || v == vars2.elementAt(i)) {
	  coeffs.remove(i);
	  vars1.remove(i);
	  vars2.remove(i);
	}
      }

      if (removed || size > coeffs.size()) {
	return true;
      } else {
	return false;
      }
    }

    public void clear() { 
	linexpr.clear();
        coeffs.clear();
        vars1.clear();
        vars2.clear();
    }
}
