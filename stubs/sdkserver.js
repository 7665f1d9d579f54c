// Stand-in for the sdkserver: node stubs/sdkserver.js PORT RESOURCE=LATEST_VERSION...
const latest = new Map(process.argv.slice(3).map((a) => a.split(/=(.*)/)));
let url;
const server = require('http').createServer(async (req, res) => {
	let body = '', reply = { code: 2 };
	for await (const c of req) body += c;
	try {
		const d = JSON.parse(body).data, ver = latest.get(d.upResource);
		if (ver != null && ver != d.currResourceVer)
			reply = { code: 1, data: { resourceType: 2, resourceVer: ver, resourceUrl: `${url}${d.upResource}/${d.currResourceVer}-${ver}.patch` } };
	} catch (e) {}
	res.end(JSON.stringify(reply));
}).listen(+process.argv[2], '127.0.0.1', () => console.log(url = `http://localhost:${server.address().port}/`));
