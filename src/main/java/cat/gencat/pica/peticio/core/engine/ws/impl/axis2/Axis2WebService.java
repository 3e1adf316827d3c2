/*
 * Builds and holds one Axis2 client stub for the PICA dispatcher service, configured from a client
 * directory, a requester and a product modality. The constructor only stores its inputs. init must
 * run next: it loads the Axis2 configuration from disk, optionally engages Rampart with an
 * OutflowSecurity policy built from the requester and modality, and creates the stub. Subclasses
 * send their calls through that shared stub, and setSoapVersion and setTimeout change its options
 * afterwards.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl.axis2;

import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.conf.Constantes;
import cat.gencat.pica.peticio.core.conf.Constantes.SOAPVersion;
import cat.gencat.pica.peticio.core.engine.ws.impl.IWebServiceImpl;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.io.File;

import javax.xml.namespace.QName;

import net.gencat.pica.mp.ws.WsDispatcherServiceStub;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.description.Parameter;
import org.apache.axis2.engine.AxisConfiguration;
import org.apache.axis2.transport.http.HTTPConstants;

public abstract class Axis2WebService implements
				IWebServiceImpl {

	
	protected File axisClientDir;
	
	protected  Requeridor req;
	
	protected ProducteModalitat prodMod;
	
	/**
	 * Null until init runs, so every method that uses the stub requires init first.
	 */
	protected WsDispatcherServiceStub stub;

	public Axis2WebService (File axisClientDir, Requeridor req, ProducteModalitat prodMod) {
		this.axisClientDir = axisClientDir;
		this.req = req;
		this.prodMod = prodMod;
	}
	
	@SuppressWarnings("deprecation")
	public void init() throws AxisFault {
		 // The same path serves as repository root and as the parent of the configuration file
		 // named by Constantes.AXIS2_CONF.
		 String absolutePath = axisClientDir.getAbsolutePath();
	     ConfigurationContext configurationContext =
	          ConfigurationContextFactory.createConfigurationContextFromFileSystem(absolutePath,
	        		  absolutePath + File.separator + Constantes.AXIS2_CONF);

	     // Rampart is engaged only when the requester asks for a SOAP header; otherwise the
	     // context is used as loaded.
	     if (this.req.isCrearSoapHeader()) {
		     AxisConfiguration axisConfig = configurationContext.getAxisConfiguration();
		     axisConfig.engageModule("rampart");   	
		     
		     // Rampart reads its outgoing policy from a parameter named OutflowSecurity, whose
		     // element holds one action child with the user, password type, callback class and
		     // items settings.
		     Parameter rampartParams = new Parameter("OutflowSecurity", "");
		     rampartParams.setParameterType(Parameter.OM_PARAMETER);
		     
		     rampartParams.setParameterElement(OMAbstractFactory.getOMFactory().createOMElement(new QName("OutflowSecurity")));
	         OMElement allElements   = rampartParams.getParameterElement();
	         OMElement actionElement = allElements.getOMFactory().createOMElement(new QName("action"), allElements);
	         OMElement userName = actionElement.getOMFactory().createOMElement(new QName("user"), actionElement);
	         userName.setText(this.req.getUser());
	         actionElement.addChild(userName);
	         OMElement passwordType = actionElement.getOMFactory().createOMElement(new QName("passwordType"), actionElement);
	         passwordType.setText(this.prodMod.getPasswordType());
             actionElement.addChild(passwordType);
	         OMElement passwordCallbackClass = actionElement.getOMFactory().createOMElement(new QName("passwordCallbackClass"), actionElement);
	         // The callback is given by class name so Rampart can instantiate it to supply the
	         // password for the user set above.
	         passwordCallbackClass.setText(Axis2PWCallback.class.getName());
             actionElement.addChild(passwordCallbackClass);
	         
	         // Signed modalities add a timestamp and a signature, using the requester's signature
	         // properties file and a direct-reference key identifier; unsigned ones send only the
	         // username token.
	         if (this.prodMod.isSignat()) {
	        	 OMElement items = actionElement.getOMFactory().createOMElement(new QName("items"), actionElement);
	        	 items.setText("Timestamp UsernameToken Signature");
                 actionElement.addChild(items);
 		         OMElement prop = actionElement.getOMFactory().createOMElement(new QName("signaturePropFile"), actionElement);
		         prop.setText(this.req.getFitxerSignatura());
	             actionElement.addChild(prop);
	             
	             OMElement kindOfKey = actionElement.getOMFactory().createOMElement(new QName("signatureKeyIdentifier"), actionElement);
	             kindOfKey.setText("DirectReference");
	             actionElement.addChild(kindOfKey);
	         } else {
	        	 OMElement items = actionElement.getOMFactory().createOMElement(new QName("items"), actionElement);
	        	 items.setText("UsernameToken");
	        	 actionElement.addChild(items);
		     }
	         rampartParams.getParameterElement().addChild(actionElement);
	         axisConfig.addParameter(rampartParams);
	     }
	     
	     // The stub targets the modality's PICA URL and starts on SOAP 1.1 with a 60000 ms (60 s)
	     // timeout.
	     stub = new WsDispatcherServiceStub(configurationContext, this.prodMod.getUrlPICA());
		 stub._getServiceClient().getOptions().setSoapVersionURI("http://schemas.xmlsoap.org/soap/envelope/");
		 stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(60000);
	}

	public ProducteModalitat getProdMod() {
		return prodMod;
	}
	
	public WsDispatcherServiceStub getStub() {
		return stub;
	}

	/**
	 * Any value other than SOAP1_1 or SOAP1_2 leaves the current envelope namespace unchanged.
	 */
	public void setSoapVersion(SOAPVersion soapVersion) throws PICAServiceException {
		if (soapVersion.equals(SOAPVersion.SOAP1_1)){
			stub._getServiceClient().getOptions().setSoapVersionURI("http://schemas.xmlsoap.org/soap/envelope/");
		} else if (soapVersion.equals(SOAPVersion.SOAP1_2)) {
			stub._getServiceClient().getOptions().setSoapVersionURI("http://www.w3.org/2003/05/soap-envelope");
		}		
	}

	
	/**
	 * Both the overall operation timeout and the HTTP socket timeout get the same milliseconds,
	 * the socket option as an Integer.
	 */
	public void setTimeout(long timeout) throws PICAServiceException {
		stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
		stub._getServiceClient().getOptions().setProperty(HTTPConstants.SO_TIMEOUT, Integer.valueOf((int) timeout));
	}
}
